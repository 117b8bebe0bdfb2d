/*
 * Dagger factory that builds the minimized order status result from four providers (component,
 * view, interactor and full screen view) by passing them to
 * MinimizedOrderStatusModule.providePresenter. The component wraps it in DoubleCheck, so this runs
 * once per component.
 */
package com.lanroren.android.root.loggedin.home.minimizedorderstatus;

import com.lanroren.android.util.views.FullScreenView;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MinimizedOrderStatusRouterFactory implements Factory {
  private final Provider builderProvider;

  private final Provider interactorProvider;

  private final Provider viewProvider;

  private final Provider viewStateProvider;

  /**
   * Parameters come in builder, view, interactor, viewState order, which differs from the field
   * declaration order; the component passes its own provider first.
   */
  public MinimizedOrderStatusRouterFactory(Provider builderProvider,
      Provider viewProvider, Provider interactorProvider, Provider viewStateProvider) {
    this.builderProvider = builderProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public MinimizedOrderStatusPresenter get() {
    // Each get() builds a new result, and every provider output is cast, so a provider of the
    // wrong type throws ClassCastException.
    return c((MinimizedOrderStatusBuilder.Component) builderProvider.get(), (MinimizedOrderStatusView) viewProvider.get(), (MinimizedOrderStatusInteractor) interactorProvider.get(), (FullScreenView) viewStateProvider.get());
  }

  public static MinimizedOrderStatusRouterFactory a(Provider builderProvider,
      Provider viewProvider, Provider interactorProvider, Provider viewStateProvider) {
    return new MinimizedOrderStatusRouterFactory(builderProvider, viewProvider, interactorProvider, viewStateProvider);
  }

  public static MinimizedOrderStatusPresenter c(
      MinimizedOrderStatusBuilder.Component component,
      MinimizedOrderStatusView view, MinimizedOrderStatusInteractor interactor,
      FullScreenView fullScreenView) {
    // The module result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(MinimizedOrderStatusBuilder.MinimizedOrderStatusModule.providePresenter(component, view, interactor, fullScreenView));
  }
}
