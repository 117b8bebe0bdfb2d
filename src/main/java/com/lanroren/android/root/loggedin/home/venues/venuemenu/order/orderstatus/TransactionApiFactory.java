/*
 * Produces a TransactionApi from an ApiClient through
 * OrderStatusViewBuilder.OrderStatusModule.Companion. Each get builds a new API object; the order
 * status component memoizes it with DoubleCheck.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus;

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

    public static TransactionApiFactory create(Provider<ApiClient> apiClientProvider) {
        return new TransactionApiFactory(apiClientProvider);
    }

    public static TransactionApi provideTransactionApi(ApiClient apiClient) {
        // A null TransactionApi from the module throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(OrderStatusViewBuilder.OrderStatusModule.Companion.provideTransactionApi(apiClient));
    }

    @Override
    public TransactionApi get() {
        return provideTransactionApi(apiClientProvider.get());
    }
}
