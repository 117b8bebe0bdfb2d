/*
 * Dagger factory for the cuisine repository. get pulls a remote source from the stored provider
 * and builds the repository through newInstance. The factory caches nothing, so whether that
 * source is reused depends on how the provider is scoped.
 */
package com.brivobex.data.cuisine;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new CuisineDataRepository on every get from what the providers hand back at that moment.
 */
public final class CuisineDataRepository_Factory implements Factory {
  private final Provider<CuisineRemoteSource> remoteSourceProvider;

  public CuisineDataRepository_Factory(Provider<CuisineRemoteSource> remoteSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public CuisineDataRepository get() {
    return newInstance(remoteSourceProvider.get());
  }

  public static CuisineDataRepository_Factory create(Provider<CuisineRemoteSource> remoteSourceProvider) {
    return new CuisineDataRepository_Factory(remoteSourceProvider);
  }

  public static CuisineDataRepository newInstance(CuisineRemoteSource remoteSource) {
    return new CuisineDataRepository(remoteSource);
  }
}
