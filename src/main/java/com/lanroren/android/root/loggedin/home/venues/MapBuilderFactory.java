/*
 * Dagger-style factory that supplies a VenueMapInteractor.Listener built from a VenuesInteractor
 * by delegating to VenuesBuilder.VenuesProviders.provideVenueMapListener.
 */
package com.lanroren.android.root.loggedin.home.venues;

import com.lanroren.android.root.loggedin.home.venues.map.VenueMapInteractor;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapBuilderFactory implements Factory<VenueMapInteractor.Listener> {
  private final Provider<VenuesInteractor> provider;

  public MapBuilderFactory(Provider<VenuesInteractor> provider) {
    this.provider = provider;
  }

  @Override
  public VenueMapInteractor.Listener get() {
    // Resolves the VenuesInteractor again on every call and caches no result, so any reuse depends
    // on how the provider is scoped.
    return provideMapBuilder(provider.get());
  }

  public static MapBuilderFactory create(Provider<VenuesInteractor> provider) {
    return new MapBuilderFactory(provider);
  }

  public static VenueMapInteractor.Listener provideMapBuilder(VenuesInteractor parent) {
    // Throws NullPointerException if the provider method returns null.
    return Preconditions.checkNotNullFromProvides(
        VenuesBuilder.VenuesProviders.provideVenueMapListener(parent));
  }
}
