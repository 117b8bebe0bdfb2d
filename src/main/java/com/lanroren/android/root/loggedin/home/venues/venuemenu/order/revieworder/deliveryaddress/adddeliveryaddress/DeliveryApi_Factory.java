/*
 * Supplies the delivery API for the graph. get pulls an API client from the given provider and
 * passes it to provideDeliveryApi, which builds the API through the module and rejects null.
 * Nothing is cached here; the component wraps this factory in DoubleCheck.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.deliveryaddress.DeliveryApi;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeliveryApi_Factory implements Factory<DeliveryApi> {
  private final Provider<ApiClient> apiClientProvider;

  public DeliveryApi_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DeliveryApi get() {
    // The client provider is called on each get, so repeated gets on this factory also fetch the
    // client again.
    return provideDeliveryApi(apiClientProvider.get());
  }

  public static DeliveryApi_Factory create(Provider<ApiClient> apiClientProvider) {
    return new DeliveryApi_Factory(apiClientProvider);
  }

  /**
   * The module method makes the API, and its result is passed through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static DeliveryApi provideDeliveryApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(AddDeliveryAddressFactory.AddDeliveryAddressModule.provideDeliveryApi(apiClient));
  }
}
