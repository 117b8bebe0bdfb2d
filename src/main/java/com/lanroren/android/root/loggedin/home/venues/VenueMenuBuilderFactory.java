/*
 * Factory that produces a VenueMenuFragment.VenueMenuListener from a VenuesInteractor through
 * VenuesBuilder.VenuesProviders.provideVenueMenuListener.
 */
package com.lanroren.android.root.loggedin.home.venues;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenueMenuBuilderFactory implements Factory<VenueMenuFragment.VenueMenuListener> {
  private final Provider<VenuesInteractor> provider;

  public VenueMenuBuilderFactory(Provider<VenuesInteractor> provider) {
    this.provider = provider;
  }

  @Override
  public VenueMenuFragment.VenueMenuListener get() {
    // Every call resolves the VenuesInteractor again and asks the module again, so sharing one
    // instance is left to whatever wraps this factory.
    return provideVenueMenuBuilder(provider.get());
  }

  public static VenueMenuBuilderFactory create(Provider<VenuesInteractor> provider) {
    return new VenueMenuBuilderFactory(provider);
  }

  public static VenueMenuFragment.VenueMenuListener provideVenueMenuBuilder(VenuesInteractor parent) {
    // Throws NullPointerException if provideVenueMenuListener yields null.
    return Preconditions.checkNotNullFromProvides(
        VenuesBuilder.VenuesProviders.provideVenueMenuListener(parent));
  }
}
