/*
 * Supplies a VenueMenuFragment.VenueMenuListener made by FavouriteVenuesModule.venueMenuListener
 * from the interactor. get reads the interactor provider on each call and caches nothing. The
 * component wraps this factory in DoubleCheck, so there it runs once. newInstance turns a null
 * result into a NullPointerException.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderStatusFactory_Factory implements Factory<VenueMenuFragment.VenueMenuListener> {
  private final Provider<FavouriteVenuesInteractor> interactorProvider;

  public OrderStatusFactory_Factory(Provider<FavouriteVenuesInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VenueMenuFragment.VenueMenuListener get() {
    return newInstance(interactorProvider.get());
  }

  public static OrderStatusFactory_Factory create(
      Provider<FavouriteVenuesInteractor> interactorProvider) {
    return new OrderStatusFactory_Factory(interactorProvider);
  }

  public static VenueMenuFragment.VenueMenuListener newInstance(FavouriteVenuesInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(FavouriteVenuesFeature.FavouriteVenuesModule.venueMenuListener(interactor));
  }
}
