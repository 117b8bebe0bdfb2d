/*
 * Supplies a GoogleDistanceMatrixApi. Each get() takes an ApiClient from its provider and passes
 * it to DeliveryAddressBuilder.DeliveryAddressModule.buildGoogleDistanceMatrixApi. In
 * DeliveryAddressComponent it shares the ApiClient provider with DeliveryApiFactory and is
 * memoized there.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress;

import com.brivobex.remote.ApiClient;
import com.brivobex.remote.deliveryaddress.GoogleDistanceMatrixApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleDistanceMatrixApiFactory implements Factory<GoogleDistanceMatrixApi> {
  private final Provider<ApiClient> apiClientProvider;

  public GoogleDistanceMatrixApiFactory(Provider<ApiClient> apiClientProvider) {
    this.apiClientProvider = apiClientProvider;
  }

  public static GoogleDistanceMatrixApiFactory create(Provider<ApiClient> apiClientProvider) {
    return new GoogleDistanceMatrixApiFactory(apiClientProvider);
  }

  public static GoogleDistanceMatrixApi provideGoogleDistanceMatrixApi(ApiClient client) {
    // A null from the module method throws NullPointerException here instead of reaching the
    // remote source.
    return Preconditions.checkNotNullFromProvides(DeliveryAddressBuilder.DeliveryAddressModule.buildGoogleDistanceMatrixApi(client));
  }

  @Override
  public GoogleDistanceMatrixApi get() {
    return provideGoogleDistanceMatrixApi(apiClientProvider.get());
  }
}
