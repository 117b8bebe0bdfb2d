/*
 * Produces CuisineRemoteSourceImpl objects for Dagger. Every get() pulls a CuisineApi from the
 * injected provider and wraps it in a new source.
 */
package com.brivobex.remote.cuisine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CuisineRemoteSourceImpl_Factory implements Factory {
  private final Provider<CuisineApi> cuisineApiProvider;

  public CuisineRemoteSourceImpl_Factory(Provider<CuisineApi> cuisineApiProvider) {
    this.cuisineApiProvider = cuisineApiProvider;
  }

  @Override
  public CuisineRemoteSourceImpl get() {
    // The CuisineApi is resolved each time, so nothing is fetched until a source is requested.
    return newInstance(cuisineApiProvider.get());
  }

  /**
   * Makes a new factory around the given provider; no instance is shared between calls.
   */
  public static CuisineRemoteSourceImpl_Factory create(Provider<CuisineApi> cuisineApiProvider) {
    return new CuisineRemoteSourceImpl_Factory(cuisineApiProvider);
  }

  public static CuisineRemoteSourceImpl newInstance(CuisineApi cuisineApi) {
    return new CuisineRemoteSourceImpl(cuisineApi);
  }
}
