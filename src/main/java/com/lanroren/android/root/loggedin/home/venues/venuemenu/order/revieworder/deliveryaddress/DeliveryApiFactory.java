/*
 * Supplies a DeliveryApi. Each get() takes an ApiClient from its provider and passes it to
 * DeliveryAddressBuilder.DeliveryAddressModule.buildDeliveryApi. Caching comes only from
 * DeliveryAddressComponent's DoubleCheck wrapper.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.deliveryaddress.DeliveryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeliveryApiFactory implements Factory<DeliveryApi> {
  private final Provider<ApiClient> apiClientProvider;

  public DeliveryApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static DeliveryApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new DeliveryApiFactory(apiClientProvider);
  }

  public static DeliveryApi provideDeliveryApi(ApiClient client) {
    // A null from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(DeliveryAddressBuilder.DeliveryAddressModule.buildDeliveryApi(client));
  }

  @Override
  public DeliveryApi get() {
    return provideDeliveryApi(apiClientProvider.get());
  }
}
