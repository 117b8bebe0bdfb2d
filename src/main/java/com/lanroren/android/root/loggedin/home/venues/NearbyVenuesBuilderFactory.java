/*
 * Factory that adapts a VenuesInteractor into a NearbyVenuesPresenter.VenueFavouriteListener by
 * calling VenuesBuilder.VenuesProviders.provideNearbyVenuesListener on it.
 */
package com.lanroren.android.root.loggedin.home.venues;

import com.lanroren.android.root.loggedin.home.venues.nearbyvenues.NearbyVenuesPresenter;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyVenuesBuilderFactory implements Factory<NearbyVenuesPresenter.VenueFavouriteListener> {
  private final Provider<VenuesInteractor> provider;

  public NearbyVenuesBuilderFactory(Provider<VenuesInteractor> provider) {
    this.provider = provider;
  }

  @Override
  public NearbyVenuesPresenter.VenueFavouriteListener get() {
    // Fetches the VenuesInteractor on every call, so a caller that wants one listener instance
    // must wrap this factory in a caching provider.
    return provideNearbyVenuesBuilder(provider.get());
  }

  public static NearbyVenuesBuilderFactory create(Provider<VenuesInteractor> provider) {
    return new NearbyVenuesBuilderFactory(provider);
  }

  public static NearbyVenuesPresenter.VenueFavouriteListener provideNearbyVenuesBuilder(
      VenuesInteractor parent) {
    // A null from provideNearbyVenuesListener fails here with NullPointerException rather than
    // reaching the presenter.
    return Preconditions.checkNotNullFromProvides(
        VenuesBuilder.VenuesProviders.provideNearbyVenuesListener(parent));
  }
}
