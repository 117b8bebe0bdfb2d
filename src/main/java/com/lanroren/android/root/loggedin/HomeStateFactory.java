/*
 * Produces a HomeInteractor.HomeListener from the LoggedInInteractor through
 * LoggedInBuilder.LoggedInModule.provideHomeListener, and throws NullPointerException on a null
 * result. Nothing is cached here: each get() pulls the interactor from the provider and calls the
 * module again. Caching is left to the DoubleCheck wrapper in ComponentImpl.
 */
package com.lanroren.android.root.loggedin;

import com.lanroren.android.root.loggedin.home.HomeInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeStateFactory implements Factory<HomeInteractor.HomeListener> {
    private final Provider<LoggedInInteractor> provider;

    public HomeStateFactory(Provider<LoggedInInteractor> provider) {
        this.provider = provider;
    }

    public static HomeStateFactory create(Provider<LoggedInInteractor> provider) {
        return new HomeStateFactory(provider);
    }

    public static HomeInteractor.HomeListener provideHomeListener(LoggedInInteractor loggedInInteractor) {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideHomeListener(loggedInInteractor));
    }

    @Override // javax.inject.Provider
    public HomeInteractor.HomeListener get() {
        return provideHomeListener(provider.get());
    }
}
