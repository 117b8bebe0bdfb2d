package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress;

import com.brivobex.data.deliveryaddress.DeliveryAddressRepository;

import dagger.MembersInjector;

import events.AndroidEventsService;

import scheduler.SchedulerProvider;

import app.state.StateRelay;

/**
 * Static setters that write straight to the interactor's fields, so those fields must stay
 * reachable from this package.
 */
public abstract class AddDeliveryAddressInteractor_MembersInjector implements MembersInjector<AddDeliveryAddressInteractor> {
  /**
   * Each setter writes one field and returns nothing; calling one again replaces the earlier
   * value.
   */
  public static void injectAndroidEventsService(AddDeliveryAddressInteractor instance, AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectDeliveryAddressRepository(AddDeliveryAddressInteractor instance,
      DeliveryAddressRepository deliveryAddressRepository) {
    instance.deliveryAddressRepository = deliveryAddressRepository;
  }

  public static void injectListener(AddDeliveryAddressInteractor instance, AddDeliveryAddressInteractor.BackListener listener) {
    instance.listener = listener;
  }

  /**
   * The component calls this after the Interactor_MembersInjector presenter call, so the value set here
   * is what the field holds afterwards.
   */
  public static void injectPresenter(AddDeliveryAddressInteractor instance, AddDeliveryAddressInteractor.AddDeliveryAddressViewContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectRefreshUserStream(AddDeliveryAddressInteractor instance,
      StateRelay refreshUserStream) {
    instance.refreshUserStream = refreshUserStream;
  }

  /**
   * The field type is SchedulerProvider, so a dependency of any other scheduler type will not fit
   * here.
   */
  public static void injectSchedulerProvider(AddDeliveryAddressInteractor instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }
}
