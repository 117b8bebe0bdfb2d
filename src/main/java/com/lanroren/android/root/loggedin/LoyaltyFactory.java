/*
 * Turns the LoggedInInteractor into a LoyaltyInteractor.LoyaltyListener by calling
 * LoggedInBuilder.LoggedInModule.provideLoyaltyListener, and rejects a null result with
 * NullPointerException. The provider is stored at construction and read on each get(), so the
 * factory holds no listener itself. ComponentImpl's DoubleCheck wrapper keeps the first one.
 */
package com.lanroren.android.root.loggedin;

import com.lanroren.android.root.loggedin.loyalty.LoyaltyInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoyaltyFactory implements Factory<LoyaltyInteractor.LoyaltyListener> {
    private final Provider<LoggedInInteractor> provider;

    public LoyaltyFactory(Provider<LoggedInInteractor> provider) {
        this.provider = provider;
    }

    public static LoyaltyFactory create(Provider<LoggedInInteractor> provider) {
        return new LoyaltyFactory(provider);
    }

    public static LoyaltyInteractor.LoyaltyListener provideLoyaltyListener(LoggedInInteractor loggedInInteractor) {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideLoyaltyListener(loggedInInteractor));
    }

    @Override // javax.inject.Provider
    public LoyaltyInteractor.LoyaltyListener get() {
        return provideLoyaltyListener(provider.get());
    }
}
