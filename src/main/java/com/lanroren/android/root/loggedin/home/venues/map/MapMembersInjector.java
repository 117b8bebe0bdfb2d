/*
 * Static setters that write collaborators straight into a VenueMapInteractor's fields, one method
 * per field. They do no null checks of their own; MapComponentFactory checks each value before
 * calling them. Because they assign the fields directly, those fields must stay visible to this
 * package.
 */
package com.lanroren.android.root.loggedin.home.venues.map;

import android.content.Context;

import com.brivobex.data.location.UserLocationStream;
import com.brivobex.data.venue.VenueRepository;

import scheduler.SchedulerProvider;
import app.state2.ViewStateHolder;
import events.AndroidEventsService;

import dagger.MembersInjector;

public abstract class MapMembersInjector implements MembersInjector<VenueMapInteractor> {
  public static void injectAndroidEventsService(VenueMapInteractor instance,
      AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectContext(VenueMapInteractor instance, Context context) {
    instance.context = context;
  }

  /**
   * Stores a ViewStateHolder in the field headerVisibilityStream; the component supplies it from
   * dependencies.viewStateHolder().
   */
  public static void injectHeaderVisibilityStream(VenueMapInteractor instance,
      ViewStateHolder headerVisibilityStream) {
    instance.headerVisibilityStream = headerVisibilityStream;
  }

  public static void injectListener(VenueMapInteractor instance, VenueMapInteractor.Listener listener) {
    instance.listener = listener;
  }

  /**
   * MapComponentFactory calls this in addition to the base Interactor injector and passes the same
   * presenter to both.
   */
  public static void injectPresenter(VenueMapInteractor instance, VenueMapInteractor.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSchedulerProvider(VenueMapInteractor instance,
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
