/*
 * Static setters that assign injected values directly to fields of OrderPartyInteractor, without
 * null checks. Several names differ from the field they fill: injectNavigator sets listener,
 * injectAnalytics sets schedulerProvider, and injectOrderStatus sets groupOrderManager.
 * DaggerOrderPartyComponent calls all of them in one pass, after checking for null the values it
 * takes from its dependencies.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty;

import android.content.Context;

import events.AndroidEventsService;
import scheduler.SchedulerProvider;

import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.venue.entity.VenueEntity;

import dagger.MembersInjector;

public abstract class OrderPartyFragment_MembersInjector implements MembersInjector<OrderPartyInteractor> {
  /**
   * Stores the events service in androidEventsService; the method name does not match the field it fills.
   */
  public static void injectPreferences(OrderPartyInteractor instance,
      AndroidEventsService androidEvents) {
    instance.androidEventsService = androidEvents;
  }

  public static void injectContext(OrderPartyInteractor instance, Context context) {
    instance.context = context;
  }

  /**
   * The parameter type is the OrderPartyInteractor from the order.orderstatus package. It is fully
   * qualified because its simple name clashes with the OrderPartyInteractor being injected.
   */
  public static void injectOrderStatus(OrderPartyInteractor instance,
      com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor groupOrderManager) {
    instance.groupOrderManager = groupOrderManager;
  }

  public static void injectNavigator(OrderPartyInteractor instance, OrderPartyInteractor.Listener listener) {
    instance.listener = listener;
  }

  public static void injectRepository(OrderPartyInteractor instance,
      OrderPartyRepository orderPartyRepository) {
    instance.orderPartyRepository = orderPartyRepository;
  }

  public static void injectPresenter(OrderPartyInteractor instance,
      OrderPartyInteractor.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Receives the value of the dependencies' schedulerProvider(), despite the method name.
   */
  public static void injectAnalytics(OrderPartyInteractor instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectVenueEntity(OrderPartyInteractor instance, VenueEntity venue) {
    instance.venue = venue;
  }
}
