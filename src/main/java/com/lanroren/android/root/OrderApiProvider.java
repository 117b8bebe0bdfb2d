/*
 * Dagger factory that turns an ApiClient into an OrderApi by calling
 * RootComponent.RootModule.provideOrderApi. get() reads a client from the injected provider on
 * every call, and caching of the result is done by the component that wraps this factory.
 */
package com.lanroren.android.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.order.OrderApi;

import javax.inject.Provider;

public final class OrderApiProvider implements Factory<OrderApi> {
  private final Provider<ApiClient> apiClientProvider;

  public OrderApiProvider(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static OrderApiProvider create(Provider<ApiClient> apiClientProvider) {
    return new OrderApiProvider(apiClientProvider);
  }

  public static OrderApi provideOrderApi(ApiClient apiClient) {
    // A null result from the module method raises NullPointerException here and never reaches the
    // caller.
    return (OrderApi) Preconditions.checkNotNullFromProvides(RootComponent.RootModule.provideOrderApi(apiClient));
  }

  @Override
  public OrderApi get() {
    return provideOrderApi(apiClientProvider.get());
  }
}
