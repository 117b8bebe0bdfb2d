/*
 * Makes the OnboardingListener for the logged-out flow by casting the provided object to
 * LoginFragment and passing it to LoggedOutModule.provideOnboardingPresenter. It caches nothing;
 * the component wraps it in DoubleCheck.
 */
package com.lanroren.android.root.loggedout;

import com.lanroren.android.root.loggedout.onboarding.OnboardingInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardingComponentFactory implements Factory<OnboardingInteractor.OnboardingListener> {
  private final Provider fragmentProvider;

  public OnboardingComponentFactory(Provider fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public OnboardingInteractor.OnboardingListener get() {
    // The cast throws ClassCastException if the provider does not supply a LoginFragment.
    return newInstance((LoginFragment) fragmentProvider.get());
  }

  public static OnboardingComponentFactory create(Provider fragmentProvider) {
    return new OnboardingComponentFactory(fragmentProvider);
  }

  public static OnboardingInteractor.OnboardingListener newInstance(LoginFragment fragment) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LoggedOutBuilder.LoggedOutModule.provideOnboardingPresenter(fragment));
  }
}
