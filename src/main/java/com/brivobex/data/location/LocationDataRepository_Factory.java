/*
 * Dagger factory for the location repository, which depends only on a local source. get resolves
 * the local provider and hands it to newInstance. Nothing is stored between calls, so every get
 * returns a new repository.
 */
package com.brivobex.data.location;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new LocationDataRepository on every get from what the providers hand back at that moment.
 */
public final class LocationDataRepository_Factory implements Factory {
  private final Provider<LocationLocalSource> localProvider;

  public LocationDataRepository_Factory(Provider<LocationLocalSource> localProvider) {
    this.localProvider = localProvider;
  }

  @Override
  public LocationDataRepository get() {
    return newInstance(localProvider.get());
  }

  public static LocationDataRepository_Factory create(Provider<LocationLocalSource> localProvider) {
    return new LocationDataRepository_Factory(localProvider);
  }

  public static LocationDataRepository newInstance(LocationLocalSource local) {
    return new LocationDataRepository(local);
  }
}
