/*
 * Dagger factory for the venue remote source. get resolves the VenueApi provider and passes it to
 * newInstance, building a new remote source on each call. Any reuse of the API is left to the
 * provider's scope.
 */
package com.brivobex.remote.venue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueRemoteSourceImpl_Factory implements Factory<VenueRemoteSourceImpl> {
  private final Provider<VenueApi> venueApiProvider;

  public VenueRemoteSourceImpl_Factory(Provider<VenueApi> venueApiProvider) {
    this.venueApiProvider = venueApiProvider;
  }

  @Override
  public VenueRemoteSourceImpl get() {
    return newInstance(venueApiProvider.get());
  }

  public static VenueRemoteSourceImpl_Factory create(Provider<VenueApi> venueApiProvider) {
    return new VenueRemoteSourceImpl_Factory(venueApiProvider);
  }

  public static VenueRemoteSourceImpl newInstance(VenueApi venueApi) {
    return new VenueRemoteSourceImpl(venueApi);
  }
}
