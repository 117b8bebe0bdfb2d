/*
 * Creates the loyalty router from four providers by delegating to the module's
 * provideLoyaltyRouter. Construction only stores the providers; each get() resolves them in the
 * order component, view, interactor, full screen view, then null-checks the result. Any caching is
 * left to whatever wraps this factory, which in the component is DoubleCheck.
 */
package com.lanroren.android.root.loggedin.loyalty;

import com.lanroren.android.util.views.FullScreenView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyRouterFactory implements Factory<LoyaltyRouter> {
  private final Provider<LoyaltyBuilder.LoyaltyComponent> componentProvider;

  private final Provider<LoyaltyView> viewProvider;

  private final Provider<LoyaltyInteractor> interactorProvider;

  private final Provider<FullScreenView> fullScreenViewProvider;

  public LoyaltyRouterFactory(Provider<LoyaltyBuilder.LoyaltyComponent> componentProvider,
      Provider<LoyaltyView> viewProvider, Provider<LoyaltyInteractor> interactorProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.interactorProvider = interactorProvider;
    this.fullScreenViewProvider = fullScreenViewProvider;
  }

  @Override
  public LoyaltyRouter get() {
    // In the component, the first three providers return the objects given at build time, while
    // the full screen view is fetched from the parent on each call.
    return provideRouter(componentProvider.get(), viewProvider.get(), interactorProvider.get(), fullScreenViewProvider.get());
  }

  public static LoyaltyRouterFactory create(
      Provider<LoyaltyBuilder.LoyaltyComponent> componentProvider,
      Provider<LoyaltyView> viewProvider, Provider<LoyaltyInteractor> interactorProvider,
      Provider<FullScreenView> fullScreenViewProvider) {
    return new LoyaltyRouterFactory(componentProvider, viewProvider, interactorProvider, fullScreenViewProvider);
  }

  public static LoyaltyRouter provideRouter(LoyaltyBuilder.LoyaltyComponent component, LoyaltyView view,
      LoyaltyInteractor interactor, FullScreenView fullScreenView) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(LoyaltyBuilder.LoyaltyModule.provideLoyaltyRouter(component, view, interactor, fullScreenView));
  }
}
