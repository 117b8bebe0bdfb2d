/*
 * Produces a TransactionHistoryFragment.Listener from the LoggedInInteractor using
 * LoggedInBuilder.LoggedInModule.provideHistoryListener. Each get() reads the interactor from the
 * provider and calls the module method again. ComponentImpl wraps this factory in DoubleCheck, so
 * only the first result is kept.
 */
package com.lanroren.android.root.loggedin;

import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryFactory implements Factory<TransactionHistoryFragment.Listener> {
    private final Provider<LoggedInInteractor> provider;

    public HistoryFactory(Provider<LoggedInInteractor> provider) {
        this.provider = provider;
    }

    public static HistoryFactory create(Provider<LoggedInInteractor> provider) {
        return new HistoryFactory(provider);
    }

    /**
     * Throws NullPointerException if the module method returns null.
     */
    public static TransactionHistoryFragment.Listener provideHistoryListener(LoggedInInteractor loggedInInteractor) {
        return Preconditions.checkNotNullFromProvides(LoggedInBuilder.LoggedInModule.provideHistoryListener(loggedInInteractor));
    }

    @Override // javax.inject.Provider
    public TransactionHistoryFragment.Listener get() {
        return provideHistoryListener(provider.get());
    }
}
