/*
 * Supplies VenueDataRepository objects through Dagger's Factory interface, storing providers for
 * the remote and local venue sources. get resolves both in that order and hands them to
 * newInstance, which builds a new repository on each call.
 */
package com.brivobex.data.venue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueDataRepository_Factory implements Factory {
  private final Provider<VenueRemoteSource> remoteSourceProvider;

  private final Provider<VenueLocalSource> localSourceProvider;

  public VenueDataRepository_Factory(Provider<VenueRemoteSource> remoteSourceProvider,
      Provider<VenueLocalSource> localSourceProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public VenueDataRepository get() {
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get());
  }

  /**
   * Static factory for places that want a factory object. It stores the providers without
   * resolving them, so no source is created until get runs.
   */
  public static VenueDataRepository_Factory create(
      Provider<VenueRemoteSource> remoteSourceProvider,
      Provider<VenueLocalSource> localSourceProvider) {
    return new VenueDataRepository_Factory(remoteSourceProvider, localSourceProvider);
  }

  public static VenueDataRepository newInstance(VenueRemoteSource remoteSource,
      VenueLocalSource localSource) {
    return new VenueDataRepository(remoteSource, localSource);
  }
}
