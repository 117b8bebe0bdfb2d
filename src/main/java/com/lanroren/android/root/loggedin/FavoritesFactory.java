/*
 * Maps the LoggedInInteractor to a FavoritesInteractor.Listener through
 * LoggedInBuilder.LoggedInModule.provideFavoritesListener. Callers can pass an interactor to the
 * static provideFavoritesListener directly, while get() first pulls one from the provider. Both
 * paths throw NullPointerException if the module returns null.
 */
package com.lanroren.android.root.loggedin;

import com.lanroren.android.root.loggedin.favorites.FavoritesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoritesFactory implements Factory<FavoritesInteractor.Listener> {
    private final Provider<LoggedInInteractor> provider;

    /**
     * Stores the provider without calling it, so the interactor is only requested when get() runs.
     */
    public FavoritesFactory(Provider<LoggedInInteractor> provider) {
        this.provider = provider;
    }

    public static FavoritesFactory create(Provider<LoggedInInteractor> provider) {
        return new FavoritesFactory(provider);
    }

    public static FavoritesInteractor.Listener provideFavoritesListener(LoggedInInteractor loggedInInteractor) {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideFavoritesListener(loggedInInteractor));
    }

    @Override // javax.inject.Provider
    public FavoritesInteractor.Listener get() {
        return provideFavoritesListener(provider.get());
    }
}
