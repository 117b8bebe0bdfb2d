/*
 * Produces the logged-out OnboardingPresenter by pulling a component, a view and a fragment from
 * raw providers and passing them to LoggedOutModule.provideLoggedOutComponent. It rejects a null
 * result. The factory caches nothing; DoubleCheck around it in the component gives one presenter
 * per component.
 */
package com.lanroren.android.root.loggedout;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggedOutPresenterFactory implements Factory<OnboardingPresenter> {
  /**
   * These providers are raw, so get() casts each result, and a provider of the wrong type fails
   * with ClassCastException.
   */
  private final Provider componentProvider;

  private final Provider viewProvider;

  private final Provider fragmentProvider;

  public LoggedOutPresenterFactory(Provider componentProvider,
      Provider viewProvider, Provider fragmentProvider) {

    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.fragmentProvider = fragmentProvider;

  }

  @Override
  public OnboardingPresenter get() {
    // Each call builds a new presenter from the current provider values.
    return newInstance((LoggedOutBuilder.LoggedOutComponent) componentProvider.get(), (LoggedOutView) viewProvider.get(), (LoginFragment) fragmentProvider.get());
  }

  public static LoggedOutPresenterFactory create(Provider componentProvider,
      Provider viewProvider, Provider fragmentProvider) {

    return new LoggedOutPresenterFactory(componentProvider, viewProvider, fragmentProvider);

  }

  public static OnboardingPresenter newInstance(LoggedOutBuilder.LoggedOutComponent component, LoggedOutView view,
      LoginFragment fragment) {

    // checkNotNullFromProvides throws NullPointerException if provideLoggedOutComponent returns
    // null.
    return Preconditions.checkNotNullFromProvides(LoggedOutBuilder.LoggedOutModule.provideLoggedOutComponent(component, view, fragment));

  }
}
