/*
 * Builds the SupportRouter from four providers: the component, the view, the interactor and a
 * FullScreenView. get() reads all four and hands them to the static provideRouter, which calls
 * SupportModule.provideRouter and throws a NullPointerException if that returns null.
 */
package com.lanroren.android.root.loggedin.support;

import com.lanroren.android.util.views.FullScreenView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportPresenterFactory implements Factory<SupportRouter> {
  /**
   * Gives the module the component that owns this router.
   */
  private final Provider<SupportBuilder.SupportComponent> componentProvider;

  private final Provider<SupportView> viewProvider;

  private final Provider<SupportInteractor> interactorProvider;

  /**
   * In DaggerSupportComponent this provider reads the dependency's getFullScreenView() on each
   * get() and fails on null.
   */
  private final Provider<FullScreenView> fullScreenViewProvider;

  public SupportPresenterFactory(Provider<SupportBuilder.SupportComponent> componentProvider,
      Provider<SupportView> viewProvider, Provider<SupportInteractor> interactorProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
  }

  public static SupportPresenterFactory create(Provider<SupportBuilder.SupportComponent> componentProvider,
      Provider<SupportView> viewProvider, Provider<SupportInteractor> interactorProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    return new SupportPresenterFactory(componentProvider, viewProvider, interactorProvider, fullScreenViewProvider);
  }

  /**
   * Static form that takes the four values directly and passes the module's router through
   * Preconditions.checkNotNullFromProvides.
   */
  public static SupportRouter provideRouter(SupportBuilder.SupportComponent component,
      SupportView view, SupportInteractor interactor, FullScreenView fullScreenView) {
    return Preconditions.checkNotNullFromProvides(SupportBuilder.SupportModule.provideRouter(component, view, interactor, fullScreenView));
  }

  @Override
  public SupportRouter get() {
    // Reads the four providers left to right on every call with no caching; the component's
    // DoubleCheck wrapper makes getRouter() build the router once.
    return provideRouter(componentProvider.get(), viewProvider.get(), interactorProvider.get(), fullScreenViewProvider.get());
  }
}
