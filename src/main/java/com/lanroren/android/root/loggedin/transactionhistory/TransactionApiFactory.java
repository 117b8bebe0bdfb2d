/*
 * Supplies a TransactionApi from an ApiClient provider. get pulls a client and passes it to the
 * module's provideTransactionApi; create and the constructor only store the provider. Each get
 * builds a new API object, and reuse comes from the component's DoubleCheck wrapper.
 */
package com.lanroren.android.root.loggedin.transactionhistory;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.transaction.TransactionApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionApiFactory implements Factory<TransactionApi> {
    private final Provider<ApiClient> apiClientProvider;

    public TransactionApiFactory(Provider<ApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public TransactionApi get() {
        return newInstance(apiClientProvider.get());
    }

    public static TransactionApiFactory create(Provider<ApiClient> apiClientProvider) {
        return new TransactionApiFactory(apiClientProvider);
    }

    /**
     * Throws a NullPointerException if the module method returns null, so callers never receive a
     * null API.
     */
    public static TransactionApi newInstance(ApiClient apiClient) {
        return Preconditions.checkNotNullFromProvides(TransactionHistoryBuilder.TransactionHistoryModule.provideTransactionApi(apiClient));
    }
}
