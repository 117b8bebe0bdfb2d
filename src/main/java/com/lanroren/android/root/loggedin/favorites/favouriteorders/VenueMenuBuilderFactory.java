/*
 * Derives a VenueMenuFragment.VenueMenuListener by passing the interactor to
 * FavouriteOrdersBuilder.Module.provideVenueMenuBuilder. The interactor is read on each get, and a
 * null result throws NullPointerException.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VenueMenuBuilderFactory implements Factory<VenueMenuFragment.VenueMenuListener> {
  private final Provider<FavouriteOrdersInteractor> interactorProvider;

  public VenueMenuBuilderFactory(Provider<FavouriteOrdersInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public VenueMenuFragment.VenueMenuListener get() {
    return provideVenueMenuBuilder(interactorProvider.get());
  }

  public static VenueMenuBuilderFactory create(
      Provider<FavouriteOrdersInteractor> interactorProvider) {
    return new VenueMenuBuilderFactory(interactorProvider);
  }

  /**
   * This static form serves callers that already hold the interactor. The component reaches it
   * only through get, whose result DoubleCheck caches.
   */
  public static VenueMenuFragment.VenueMenuListener provideVenueMenuBuilder(FavouriteOrdersInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(FavouriteOrdersBuilder.Module.provideVenueMenuBuilder(interactor));
  }
}
