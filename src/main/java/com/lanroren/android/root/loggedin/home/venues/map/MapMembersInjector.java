package com.lanroren.android.root.loggedin.home.venues.map;

import android.content.Context;

import com.brivobex.data.location.UserLocationStream;
import com.brivobex.data.venue.VenueRepository;

import scheduler.SchedulerProvider;
import app.state2.ViewStateHolder;
import events.AndroidEventsService;

import dagger.MembersInjector;

/**
 * Static field setters used by the map component; they write the interactor's fields directly, so
 * those fields must stay non-private.
 */
public abstract class MapMembersInjector implements MembersInjector<VenueMapInteractor> {
  /**
   * Despite the name, this sets androidEventsService, not the presenter.
   */
  public static void injectPresenter(VenueMapInteractor instance,
      AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectContext(VenueMapInteractor instance, Context context) {
    instance.context = context;
  }

  /**
   * Despite the name, this sets headerVisibilityStream.
   */
  public static void injectAnalytics(VenueMapInteractor instance,
      ViewStateHolder headerVisibilityStream) {
    instance.headerVisibilityStream = headerVisibilityStream;
  }

  public static void injectBuilderListener(VenueMapInteractor instance, VenueMapInteractor.Listener listener) {
    instance.listener = listener;
  }

  /**
   * Despite the name, this sets the presenter field.
   */
  public static void injectInteractor(VenueMapInteractor instance, VenueMapInteractor.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Despite the name, this sets the scheduler provider.
   */
  public static void injectTracker(VenueMapInteractor instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectLocationStream(VenueMapInteractor instance,
      UserLocationStream userLocationStream) {
    instance.userLocationStream = userLocationStream;
  }

  public static void injectVenueRepository(VenueMapInteractor instance,
      VenueRepository venueRepository) {
    instance.venueRepository = venueRepository;
  }
}
