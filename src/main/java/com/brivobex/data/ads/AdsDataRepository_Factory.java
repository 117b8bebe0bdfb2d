/*
 * Dagger factory for the ads repository. It keeps only the provider of the remote source, and get
 * reads that provider on every call and passes the result to newInstance, so no repository is kept
 * here.
 */
package com.brivobex.data.ads;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AdsDataRepository on every get from what the providers hand back at that moment.
 */
public final class AdsDataRepository_Factory implements Factory {
  private final Provider<AdsRemoteSource> adsRemoteSourceProvider;

  public AdsDataRepository_Factory(Provider<AdsRemoteSource> adsRemoteSourceProvider) {
    this.adsRemoteSourceProvider = adsRemoteSourceProvider;
  }

  @Override
  public AdsDataRepository get() {
    return newInstance(adsRemoteSourceProvider.get());
  }

  public static AdsDataRepository_Factory create(Provider<AdsRemoteSource> adsRemoteSourceProvider) {
    return new AdsDataRepository_Factory(adsRemoteSourceProvider);
  }

  public static AdsDataRepository newInstance(AdsRemoteSource adsRemoteSource) {
    return new AdsDataRepository(adsRemoteSource);
  }
}
