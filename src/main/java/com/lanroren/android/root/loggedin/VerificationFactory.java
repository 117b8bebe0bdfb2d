/*
 * Supplies a MobileVerificationFragment.VerificationListener built from the LoggedInInteractor by
 * LoggedInBuilder.LoggedInModule.provideVerificationListener. The factory keeps only the
 * interactor provider; each get() resolves it and calls the module again. Caching depends on the
 * DoubleCheck wrapper that ComponentImpl puts around it.
 */
package com.lanroren.android.root.loggedin;

import com.lanroren.android.root.loggedin.mobileverification.MobileVerificationFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationFactory implements Factory<MobileVerificationFragment.VerificationListener> {
    private final Provider<LoggedInInteractor> provider;

    public VerificationFactory(Provider<LoggedInInteractor> provider) {
        this.provider = provider;
    }

    public static VerificationFactory create(Provider<LoggedInInteractor> provider) {
        return new VerificationFactory(provider);
    }

    /**
     * A null listener from the module throws NullPointerException here instead of later, when the
     * listener is used.
     */
    public static MobileVerificationFragment.VerificationListener provideVerificationListener(LoggedInInteractor loggedInInteractor) {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideVerificationListener(loggedInInteractor));
    }

    @Override // javax.inject.Provider
    public MobileVerificationFragment.VerificationListener get() {
        return provideVerificationListener(provider.get());
    }
}
