/*
 * Supplies AdsRemoteSourceImpl objects to Dagger. get() takes the current AdsApi from the injected
 * provider and passes it to the constructor through newInstance().
 */
package com.brivobex.remote.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsRemoteSourceImpl_Factory implements Factory {
  private final Provider<AdsApi> adsApiProvider;

  public AdsRemoteSourceImpl_Factory(Provider<AdsApi> adsApiProvider) {
    this.adsApiProvider = adsApiProvider;
  }

  @Override
  public AdsRemoteSourceImpl get() {
    // The provider is asked anew on every call, so instances need not share one AdsApi.
    return newInstance(adsApiProvider.get());
  }

  /**
   * Each call allocates a separate factory holding the given provider.
   */
  public static AdsRemoteSourceImpl_Factory create(Provider<AdsApi> adsApiProvider) {
    return new AdsRemoteSourceImpl_Factory(adsApiProvider);
  }

  public static AdsRemoteSourceImpl newInstance(AdsApi adsApi) {
    return new AdsRemoteSourceImpl(adsApi);
  }
}
