/*
 * Static setters that write collaborators straight into DeliveryAddressInteractor's fields.
 * DeliveryAddressComponent's populateInteractor calls them in turn. None checks for null or an
 * earlier value, so a second call simply overwrites.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress;

import com.brivobex.data.deliveryaddress.DeliveryAddressRepository;
import com.brivobex.data.venue.entity.VenueEntity;

import events.AndroidEventsService;
import scheduler.SchedulerProvider;
import app.state.StateRelay;
import userstatus.UserStatusStream;

import dagger.MembersInjector;

public abstract class DeliveryAddressMembersInjector implements MembersInjector<DeliveryAddressInteractor> {
  public static void injectAndroidEventsService(DeliveryAddressInteractor instance,
      AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectDeliveryAddressRepository(DeliveryAddressInteractor instance,
      DeliveryAddressRepository deliveryAddressRepository) {
    // The component passes its memoized repository, so interactors injected by one component share
    // it.
    instance.deliveryAddressRepository = deliveryAddressRepository;
  }

  public static void injectListener(DeliveryAddressInteractor instance,
      DeliveryAddressInteractor.DeliveryAddressListener listener) {
    instance.listener = listener;
  }

  public static void injectPresenter(DeliveryAddressInteractor instance,
      DeliveryAddressInteractor.DeliveryAddressPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateRelay(DeliveryAddressInteractor instance, StateRelay stateRelay) {
    // The StateRelay is stored in the field named refreshUserStream.
    instance.refreshUserStream = stateRelay;
  }

  public static void injectSchedulerProvider(DeliveryAddressInteractor instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectUserStatusStream(DeliveryAddressInteractor instance,
      UserStatusStream userStatusStream) {
    instance.userStatusStream = userStatusStream;
  }

  public static void injectVenue(DeliveryAddressInteractor instance, VenueEntity venue) {
    // Stores the venue given; the component passes the parent's venue() result afresh at each
    // injection.
    instance.venue = venue;
  }
}
