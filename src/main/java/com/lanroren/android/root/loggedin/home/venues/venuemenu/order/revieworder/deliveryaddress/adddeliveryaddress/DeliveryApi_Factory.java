package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.deliveryaddress.DeliveryApi;

import javax.inject.Provider;

/**
 * Supplies DeliveryApi from an ApiClient; the client is fetched only when get is called.
 */
public final class DeliveryApi_Factory implements V6.b_2<DeliveryApi> {
  private final Provider<ApiClient> apiClientProvider;

  public DeliveryApi_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public DeliveryApi get() {
    return provideDeliveryApi(apiClientProvider.get());
  }

  public static DeliveryApi_Factory create(Provider<ApiClient> apiClientProvider) {
    return new DeliveryApi_Factory(apiClientProvider);
  }

  /**
   * The module method makes the API, and its result is passed through V6.d_2.e before it is
   * returned.
   */
  public static DeliveryApi provideDeliveryApi(ApiClient apiClient) {
    return V6.d_2.e(AddDeliveryAddressFactory.AddDeliveryAddressModule.provideDeliveryApi(apiClient));
  }
}
