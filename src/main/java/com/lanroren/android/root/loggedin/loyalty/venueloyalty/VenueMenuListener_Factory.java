/*
 * Bridges VenueLoyaltyBuilder.Module.provideVenueMenuListener to Dagger's Factory interface: each
 * get() reads the presenter provider and asks the module for a listener, building a new one every
 * time. The venue loyalty component wraps it in DoubleCheck so that it shares one listener.
 */
package com.lanroren.android.root.loggedin.loyalty.venueloyalty;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenueMenuListener_Factory implements Factory<VenueMenuFragment.VenueMenuListener> {
  private final Provider<VenueLoyaltyPresenter> presenterProvider;

  public VenueMenuListener_Factory(Provider<VenueLoyaltyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VenueMenuFragment.VenueMenuListener get() {
    // The presenter provider is read on every call, so repeated calls reach the module repeatedly.
    return provideVenueMenuListener(presenterProvider.get());
  }

  public static VenueMenuListener_Factory create(
      Provider<VenueLoyaltyPresenter> presenterProvider) {
    return new VenueMenuListener_Factory(presenterProvider);
  }

  public static VenueMenuFragment.VenueMenuListener provideVenueMenuListener(VenueLoyaltyPresenter presenter) {
    // A null listener from the module throws NullPointerException here.
    return Preconditions.checkNotNull(VenueLoyaltyBuilder.Module.provideVenueMenuListener(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
