/*
 * Produces the onboarding router by resolving three providers and passing the component, view and
 * interactor to OnboardingModule.provideRouter. It caches nothing; the component wraps it in
 * DoubleCheck to get a single router.
 */
package com.lanroren.android.root.loggedout.onboarding;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingPresenterFactory implements Factory {
  private final Provider<OnboardingBuilder.Component2> componentProvider;

  private final Provider<OnboardingView> viewProvider;

  private final Provider<OnboardingInteractor> fragmentProvider;

  public OnboardingPresenterFactory(Provider<OnboardingBuilder.Component2> componentProvider,
      Provider<OnboardingView> viewProvider, Provider<OnboardingInteractor> fragmentProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OnboardingChildPresenter get() {
    // Each call resolves the providers anew and asks the module for a fresh router.
    return provideOnboardingPresenter(componentProvider.get(), viewProvider.get(), fragmentProvider.get());
  }

  public static OnboardingPresenterFactory create(
      Provider<OnboardingBuilder.Component2> componentProvider,
      Provider<OnboardingView> viewProvider, Provider<OnboardingInteractor> fragmentProvider) {
    return new OnboardingPresenterFactory(componentProvider, viewProvider, fragmentProvider);
  }

  public static OnboardingChildPresenter provideOnboardingPresenter(
      OnboardingBuilder.Component2 component2, OnboardingView view, OnboardingInteractor interactor) {
    // A null router from provideRouter makes checkNotNullFromProvides throw NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(OnboardingBuilder.OnboardingModule.provideRouter(component2, view, interactor));
  }
}
