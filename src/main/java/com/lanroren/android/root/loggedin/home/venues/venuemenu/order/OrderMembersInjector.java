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
 * Several method names do not match the field they set, so always go by the parameter type and the
 * assigned field.
 */
public abstract class OrderMembersInjector implements MembersInjector<OrderInteractor> {
  public static void injectActiveOrder(OrderInteractor instance, ActiveOrder activeOrder) {
    instance.activeOrder = activeOrder;
  }

  public static void injectOrderStatusHandler(OrderInteractor instance,
      OrderStatusInteractor orderStatusHandler) {
    instance.orderStatusHandler = orderStatusHandler;
  }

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

  /**
   * Despite the name, this sets googlePayCheckout.
   */
  public static void injectResourceHandler(OrderInteractor instance,
      GooglePayCheckout googlePayCheckout) {
    instance.googlePayCheckout = googlePayCheckout;
  }

  public static void injectOrderStatusPresenter(OrderInteractor instance,
      OrderPartyInteractor orderStatusPresenter) {
    instance.orderStatusPresenter = orderStatusPresenter;
  }

  @Named("isFromActiveOrdersTab")
  public static void injectFromActiveOrdersTab(OrderInteractor instance,
      boolean fromActiveOrdersTab) {
    instance.fromActiveOrdersTab = fromActiveOrdersTab;
  }

  public static void injectOrderListener(OrderInteractor instance,
      OrderInteractor.OrderListener orderListener) {
    instance.orderListener = orderListener;
  }

  /**
   * Despite the name, this sets loginRequestStream.
   */
  public static void injectProgressHandler(OrderInteractor instance,
      LoginRequestStream loginRequestStream) {
    instance.loginRequestStream = loginRequestStream;
  }

  /**
   * Despite the name, this sets menuStream.
   */
  public static void injectDialogHandler(OrderInteractor instance, MenuStream menuStream) {
    instance.menuStream = menuStream;
  }

  /**
   * Despite the name, this sets actionQueue.
   */
  public static void injectOrderViewModel(OrderInteractor instance, ActionQueue actionQueue) {
    instance.actionQueue = actionQueue;
  }

  public static void injectPriceFormatter(OrderInteractor instance, PriceFormatter priceFormatter) {
    instance.priceFormatter = priceFormatter;
  }

  public static void injectPushTokens(OrderInteractor instance, PushTokens pushTokens) {
    instance.pushTokens = pushTokens;
  }

  public static void injectOrderEntity(OrderInteractor instance, OrderEntity orderEntity) {
    instance.orderEntity = orderEntity;
  }

  public static void injectOrderRepository(OrderInteractor instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  /**
   * Despite the name, this sets paymentSourcesRelay.
   */
  public static void injectSession(OrderInteractor instance,
      PaymentSourcesRelay paymentSourcesRelay) {
    instance.paymentSourcesRelay = paymentSourcesRelay;
  }

  public static void injectPresenter(OrderInteractor instance,
      OrderInteractor.OrderViewContract presenter) {
    instance.presenter = presenter;
  }

  /**
   * Despite the name, this sets stateRelay.
   */
  public static void injectVenueService(OrderInteractor instance, StateRelay stateRelay) {
    instance.stateRelay = stateRelay;
  }

  public static void injectPaymentHandler(OrderInteractor instance,
      PaymentHandler paymentHandler) {
    instance.paymentHandler = paymentHandler;
  }

  /**
   * Despite the name, this sets schedulerProvider.
   */
  public static void injectRouter(OrderInteractor instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  @Named("showExistingOrder")
  public static void injectShowExistingOrder(OrderInteractor instance,
      boolean showExistingOrder) {
    instance.showExistingOrder = showExistingOrder;
  }

  /**
   * Despite the name, this sets userStatusStream.
   */
  public static void injectCartService(OrderInteractor instance, UserStatusStream userStatusStream) {
    instance.userStatusStream = userStatusStream;
  }

  public static void injectVenue(OrderInteractor instance, VenueEntity venue) {
    instance.venue = venue;
  }
}
