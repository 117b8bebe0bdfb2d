/*
 * Dagger factory that derives a LoginFragment.Listener from the RootInteractor through
 * RootComponent.RootModule.provideLoggedOutInteractor. Each get() reads the interactor from its
 * provider, and a null result throws NullPointerException.
 */
package com.lanroren.android.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lanroren.android.root.loggedout.LoginFragment;

import javax.inject.Provider;

public final class LoggedOutBuilderProvider implements Factory<LoginFragment.Listener> {
  private final Provider<RootInteractor> rootInteractorProvider;

  public LoggedOutBuilderProvider(Provider<RootInteractor> rootInteractorProvider) {
    this.rootInteractorProvider = rootInteractorProvider;
  }

  public static LoggedOutBuilderProvider create(Provider<RootInteractor> rootInteractorProvider) {
    return new LoggedOutBuilderProvider(rootInteractorProvider);
  }

  public static LoginFragment.Listener provideLoggedOutBuilder(
          RootInteractor rootInteractor
  ) {
    return (LoginFragment.Listener) Preconditions.checkNotNullFromProvides(
            RootComponent.RootModule.provideLoggedOutInteractor(rootInteractor)
    );
  }

  @Override
  public LoginFragment.Listener get() {
    // In the component, this provider always yields the interactor given to the builder.
    return provideLoggedOutBuilder(rootInteractorProvider.get());
  }
}
