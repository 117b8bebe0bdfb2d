/*
 * Static setters that assign collaborators directly into a NearbyVenuesPresenter's fields, one per
 * field, with no null checks of their own. NearbyVenuesComponentFactory null-checks each value
 * before calling these. Direct assignment needs the fields to stay visible to this package.
 */
package com.lanroren.android.root.loggedin.home.venues.nearbyvenues;

import com.lanroren.android.root.loggedin.home.venues.VenueInteractor;
import com.brivobex.data.location.UserLocationStream;
import com.brivobex.data.venue.VenueRepository;

import scheduler.SchedulerProvider;
import refresh.RefreshStream;

import dagger.MembersInjector;

public abstract class NearbyVenuesMembersInjector implements MembersInjector<NearbyVenuesPresenter> {
  /**
   * Receives the VenueFavouriteListener, which the component reads from
   * dependencies.venuesListener().
   */
  public static void injectListener(NearbyVenuesPresenter instance,
      NearbyVenuesPresenter.VenueFavouriteListener listener) {
    instance.listener = listener;
  }

  public static void injectRefreshStream(NearbyVenuesPresenter instance,
      RefreshStream refreshStream) {
    instance.refreshStream = refreshStream;
  }

  public static void injectSchedulerProvider(NearbyVenuesPresenter instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectLocationStream(NearbyVenuesPresenter instance,
      UserLocationStream userLocationStream) {
    instance.userLocationStream = userLocationStream;
  }

  public static void injectVenueRepository(NearbyVenuesPresenter instance,
      VenueRepository venueRepository) {
    instance.venueRepository = venueRepository;
  }

  /**
   * Stores a VenueInteractor, not a VenueFavouriteListener; the listener type goes to
   * injectListener instead.
   */
  public static void injectVenuesListener(NearbyVenuesPresenter instance,
      VenueInteractor venuesListener) {
    instance.venuesListener = venuesListener;
  }
}
