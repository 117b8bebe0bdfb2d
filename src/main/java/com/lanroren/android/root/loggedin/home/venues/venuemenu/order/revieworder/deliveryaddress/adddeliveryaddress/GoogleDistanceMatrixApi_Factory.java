/*
 * Supplies the distance-matrix API from an API client in the same way as the delivery API factory.
 * get fetches a client, the module method builds the API, and a null result throws
 * NullPointerException. This factory keeps no instance. The component caches it with DoubleCheck,
 * so both APIs share the client provider but each holds its own cached result.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.deliveryaddress.GoogleDistanceMatrixApi;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoogleDistanceMatrixApi_Factory implements Factory<GoogleDistanceMatrixApi> {
  private final Provider<ApiClient> apiClientProvider;

  public GoogleDistanceMatrixApi_Factory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public GoogleDistanceMatrixApi get() {
    return provideGoogleDistanceMatrixApi(apiClientProvider.get());
  }

  public static GoogleDistanceMatrixApi_Factory create(Provider<ApiClient> apiClientProvider) {
    return new GoogleDistanceMatrixApi_Factory(apiClientProvider);
  }

  /**
   * Same pattern as provideDeliveryApi: the module method builds it, and Preconditions.checkNotNullFromProvides is applied to
   * its result.
   */
  public static GoogleDistanceMatrixApi provideGoogleDistanceMatrixApi(ApiClient apiClient) {
    return Preconditions.checkNotNullFromProvides(AddDeliveryAddressFactory.AddDeliveryAddressModule.provideGoogleDistanceMatrixApi(apiClient));
  }
}
