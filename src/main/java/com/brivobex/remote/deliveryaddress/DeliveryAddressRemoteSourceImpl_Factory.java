/*
 * Builds DeliveryAddressRemoteSourceImpl objects for Dagger by pulling a DeliveryApi and a
 * GoogleDistanceMatrixApi from their providers on each get() call and passing them to the
 * constructor through newInstance.
 */
package com.brivobex.remote.deliveryaddress;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryAddressRemoteSourceImpl_Factory implements Factory<DeliveryAddressRemoteSourceImpl> {
  private final Provider<DeliveryApi> deliveryApiProvider;

  private final Provider<GoogleDistanceMatrixApi> googleDistanceMatrixApiProvider;

  public DeliveryAddressRemoteSourceImpl_Factory(Provider<DeliveryApi> deliveryApiProvider,
      Provider<GoogleDistanceMatrixApi> googleDistanceMatrixApiProvider) {
    this.deliveryApiProvider = deliveryApiProvider;
    this.googleDistanceMatrixApiProvider = googleDistanceMatrixApiProvider;
  }

  @Override
  public DeliveryAddressRemoteSourceImpl get() {
    // Providers are resolved here rather than in the constructor, so each get() asks both of them
    // again and returns a fresh object; a null provider only fails at this point.
    return newInstance(deliveryApiProvider.get(), googleDistanceMatrixApiProvider.get());
  }

  public static DeliveryAddressRemoteSourceImpl_Factory create(
      Provider<DeliveryApi> deliveryApiProvider,
      Provider<GoogleDistanceMatrixApi> googleDistanceMatrixApiProvider) {
    return new DeliveryAddressRemoteSourceImpl_Factory(deliveryApiProvider, googleDistanceMatrixApiProvider);
  }

  public static DeliveryAddressRemoteSourceImpl newInstance(DeliveryApi deliveryApi,
      GoogleDistanceMatrixApi googleDistanceMatrixApi) {
    return new DeliveryAddressRemoteSourceImpl(deliveryApi, googleDistanceMatrixApi);
  }
}
