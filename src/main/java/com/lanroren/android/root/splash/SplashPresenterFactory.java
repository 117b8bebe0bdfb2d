/*
 * Produces the splash router by resolving the component, view and interactor providers and passing
 * them to SplashModule.createRouter. It keeps no result; DaggerSplashComponent wraps it in
 * DoubleCheck so that the router is built only once.
 */
package com.lanroren.android.root.splash;

import com.lanroren.android.root.splash.SplashBuilder.SplashComponent;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashPresenterFactory implements Factory {
  private final Provider<SplashComponent> componentProvider;

  private final Provider<SplashView> viewProvider;

  private final Provider<SplashInteractor> fragmentProvider;

  /**
   * Stores the providers only; nothing is resolved until get() runs.
   */
  public SplashPresenterFactory(Provider<SplashComponent> componentProvider,
      Provider<SplashView> viewProvider,
      Provider<SplashInteractor> fragmentProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Resolves all three providers and calls SplashModule.createRouter again on every call.
   */
  @Override
  public SplashRouter get() {
    return provideSplashPresenter(componentProvider.get(), viewProvider.get(), fragmentProvider.get());
  }

  public static SplashPresenterFactory create(
      Provider<SplashComponent> componentProvider, Provider<SplashView> viewProvider,
      Provider<SplashInteractor> fragmentProvider) {
    return new SplashPresenterFactory(componentProvider, viewProvider, fragmentProvider);
  }

  public static SplashRouter provideSplashPresenter(SplashComponent component,
      SplashView view, SplashInteractor interactor) {
    // A null router from createRouter makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(SplashBuilder.SplashModule.createRouter(component, view, interactor));
  }
}
