/*
 * Produces the transaction detail listener by passing the fragment to the module's
 * provideTransactionDetailEvents. The fragment provider is read only when get runs, never at
 * create. Each get calls the module again, so the component wraps this factory in DoubleCheck to
 * keep one listener per component.
 */
package com.lanroren.android.root.loggedin.transactionhistory;

import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.TransactionDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionDetailBuilderFactory implements Factory<TransactionDetailActivity.DetailListener> {
    private final Provider<TransactionHistoryFragment> fragmentProvider;

    public TransactionDetailBuilderFactory(Provider<TransactionHistoryFragment> fragmentProvider) {
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public TransactionDetailActivity.DetailListener get() {
        return newInstance(fragmentProvider.get());
    }

    public static TransactionDetailBuilderFactory create(Provider<TransactionHistoryFragment> fragmentProvider) {
        return new TransactionDetailBuilderFactory(fragmentProvider);
    }

    /**
     * Callable without a provider; a null returned by the module is rejected with a
     * NullPointerException rather than passed on.
     */
    public static TransactionDetailActivity.DetailListener newInstance(TransactionHistoryFragment fragment) {
        return Preconditions.checkNotNullFromProvides(TransactionHistoryBuilder.TransactionHistoryModule.provideTransactionDetailEvents(fragment));
    }
}
