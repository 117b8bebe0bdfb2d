/*
 * Static field setters that DaggerOrderComponent.injectOrder calls in a fixed sequence to fill an
 * OrderInteractor after it has been built elsewhere. Each method writes one argument straight into
 * a field of the instance with no checks, so those fields must be visible from this package. Any
 * null passed in is stored as is. Being abstract, the class is not instantiated; callers use the
 * static methods directly.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order;

import app.core.ActionQueue;
import app.payments.sources.PaymentSourcesRelay;
import app.state.StateRelay;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.order.model.ActiveOrder;
import com.brivobex.data.order.model.OrderEntity;
import com.brivobex.data.venue.entity.VenueEntity;
import dagger.MembersInjector;
import javax.inject.Named;
import wallet.GooglePayCheckout;
import events.AndroidEventsService;
import login.LoginRequestStream;
import menu.MenuStream;
import push.PushTokens;
import pricing.PriceFormatter;
import userstatus.UserStatusStream;
import scheduler.SchedulerProvider;
import payment.PaymentHandler;

/**
 * Static setters that write each injected dependency straight into an OrderInteractor field.
 */
public abstract class OrderMembersInjector implements MembersInjector<OrderInteractor> {
  /**
   * activeOrder may be null here because the component builder does not require it.
   */
  public static void injectActiveOrder(OrderInteractor instance, ActiveOrder activeOrder) {
    instance.activeOrder = activeOrder;
  }

  /**
   * The field named orderStatusHandler receives an OrderStatusInteractor.
   */
  public static void injectOrderStatusHandler(OrderInteractor instance,
      OrderStatusInteractor orderStatusHandler) {
    instance.orderStatusHandler = orderStatusHandler;
  }

  /**
   * navigator holds the AndroidEventsService taken from the parent dependencies.
   */
  public static void injectNavigator(OrderInteractor instance, AndroidEventsService navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalytics(OrderInteractor instance, FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }

  @Named("fromFavourites")
  public static void injectFromFavourites(OrderInteractor instance, boolean fromFavourites) {
    instance.fromFavourites = fromFavourites;
  }

  public static void injectGooglePayCheckout(OrderInteractor instance,
      GooglePayCheckout googlePayCheckout) {
    instance.googlePayCheckout = googlePayCheckout;
  }

  /**
   * orderStatusPresenter stores an OrderPartyInteractor, as the parameter type shows.
   */
  public static void injectOrderStatusPresenter(OrderInteractor instance,
      OrderPartyInteractor orderStatusPresenter) {
    instance.orderStatusPresenter = orderStatusPresenter;
  }

  /**
   * The qualifier reads isFromActiveOrdersTab while the builder method is fromActiveOrdersTab;
   * both carry the same flag.
   */
  @Named("isFromActiveOrdersTab")
  public static void injectFromActiveOrdersTab(OrderInteractor instance,
      boolean fromActiveOrdersTab) {
    instance.fromActiveOrdersTab = fromActiveOrdersTab;
  }

  public static void injectOrderListener(OrderInteractor instance,
      OrderInteractor.OrderListener orderListener) {
    instance.orderListener = orderListener;
  }

  public static void injectLoginRequestStream(OrderInteractor instance,
      LoginRequestStream loginRequestStream) {
    instance.loginRequestStream = loginRequestStream;
  }

  public static void injectMenuStream(OrderInteractor instance, MenuStream menuStream) {
    instance.menuStream = menuStream;
  }

  public static void injectActionQueue(OrderInteractor instance, ActionQueue actionQueue) {
    instance.actionQueue = actionQueue;
  }

  public static void injectPriceFormatter(OrderInteractor instance, PriceFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }

  public static void injectPushTokens(OrderInteractor instance, PushTokens pushTokens) {
    instance.pushTokens = pushTokens;
  }

  /**
   * orderEntity, like activeOrder, may be null because the builder leaves it optional.
   */
  public static void injectOrderEntity(OrderInteractor instance, OrderEntity orderEntity) {
    instance.orderEntity = orderEntity;
  }

  public static void injectOrderRepository(OrderInteractor instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  public static void injectPaymentSourcesRelay(OrderInteractor instance,
      PaymentSourcesRelay paymentSourcesRelay) {
    instance.paymentSourcesRelay = paymentSourcesRelay;
  }

  /**
   * Writes the OrderInteractor's own presenter field; the component sets the base Interactor
   * presenter with the same object just before this call.
   */
  public static void injectPresenter(OrderInteractor instance,
      OrderInteractor.OrderViewContract presenter) {
    instance.presenter = presenter;
  }

  public static void injectStateRelay(OrderInteractor instance, StateRelay stateRelay) {
    instance.stateRelay = stateRelay;
  }

  public static void injectPaymentHandler(OrderInteractor instance,
      PaymentHandler paymentHandler) {
    instance.paymentHandler = paymentHandler;
  }

  public static void injectSchedulerProvider(OrderInteractor instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * Receives the showExistingOrder flag, unboxed from the component's Boolean.
   */
  @Named("showExistingOrder")
  public static void injectShowExistingOrder(OrderInteractor instance,
      boolean showExistingOrder) {
    instance.showExistingOrder = showExistingOrder;
  }

  public static void injectUserStatusStream(OrderInteractor instance, UserStatusStream userStatusStream) {
    instance.userStatusStream = userStatusStream;
  }

  /**
   * venue comes from the builder rather than from the parent dependencies, and the builder has
   * already checked it is non-null.
   */
  public static void injectVenue(OrderInteractor instance, VenueEntity venue) {
    instance.venue = venue;
  }
}
