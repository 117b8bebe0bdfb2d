/*
 * Dagger factory that turns an ApiClient into an OrderPartyApi by calling
 * RootComponent.RootModule.provideOrderPartyApi. get() reads a client from the injected provider
 * on every call, and any caching of the result is done by the component that wraps this factory.
 */
package com.lanroren.android.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.orderparty.OrderPartyApi;

import javax.inject.Provider;

public final class OrderPartyApiProvider implements Factory<OrderPartyApi> {
  private final Provider<ApiClient> apiClientProvider;

  public OrderPartyApiProvider(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static OrderPartyApiProvider create(Provider<ApiClient> apiClientProvider) {
    return new OrderPartyApiProvider(apiClientProvider);
  }

  public static OrderPartyApi provideOrderPartyApi(ApiClient apiClient) {
    // A null result from the module method raises NullPointerException here and never reaches the
    // caller.
    return (OrderPartyApi) Preconditions.checkNotNullFromProvides(RootComponent.RootModule.provideOrderPartyApi(apiClient));
  }

  @Override
  public OrderPartyApi get() {
    return provideOrderPartyApi(apiClientProvider.get());
  }
}
