/*
 * Dagger factory for the delivery address repository. Its only field is the provider of the remote
 * source, and get resolves that provider on every call before passing the result to newInstance.
 * newInstance can also be called directly when a source is already at hand. No instance is
 * remembered, so repeated gets give distinct repositories.
 */
package com.brivobex.data.deliveryaddress;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new DeliveryAddressDataRepository on every get from what the providers hand back at that moment.
 */
public final class DeliveryAddressDataRepository_Factory implements Factory {
  private final Provider<DeliveryAddressRemoteSource> remoteSourceProvider;

  public DeliveryAddressDataRepository_Factory(Provider<DeliveryAddressRemoteSource> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public DeliveryAddressDataRepository get() {
    return newInstance(remoteSourceProvider.get());
  }

  public static DeliveryAddressDataRepository_Factory create(Provider<DeliveryAddressRemoteSource> remoteSourceProvider) {
    return new DeliveryAddressDataRepository_Factory(remoteSourceProvider);
  }

  public static DeliveryAddressDataRepository newInstance(DeliveryAddressRemoteSource remoteSource) {
    return new DeliveryAddressDataRepository(remoteSource);
  }
}
