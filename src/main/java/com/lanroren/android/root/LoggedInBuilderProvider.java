/*
 * Dagger factory that derives a LoggedInInteractor.VerificationListener from the RootInteractor
 * through RootComponent.RootModule.provideLoggedInInteractor. Each get() reads the interactor from
 * its provider and passes it to the module method, and a null result throws NullPointerException.
 */
package com.lanroren.android.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.lanroren.android.root.loggedin.LoggedInInteractor;

import javax.inject.Provider;

public final class LoggedInBuilderProvider implements Factory<LoggedInInteractor.VerificationListener> {
  private final Provider<RootInteractor> rootInteractorProvider;

  public LoggedInBuilderProvider(Provider<RootInteractor> rootInteractorProvider) {
    this.rootInteractorProvider = rootInteractorProvider;
  }

  public static LoggedInBuilderProvider create(Provider<RootInteractor> rootInteractorProvider) {
    return new LoggedInBuilderProvider(rootInteractorProvider);
  }

  public static LoggedInInteractor.VerificationListener provideLoggedInBuilder(
          RootInteractor rootInteractor
  ) {
    return (LoggedInInteractor.VerificationListener) Preconditions.checkNotNullFromProvides(
            RootComponent.RootModule.provideLoggedInInteractor(rootInteractor)
    );
  }

  @Override
  public LoggedInInteractor.VerificationListener get() {
    // In the component, the provider is an InstanceFactory, so this always passes the interactor
    // given to the builder.
    return provideLoggedInBuilder(rootInteractorProvider.get());
  }
}
