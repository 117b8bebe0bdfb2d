/*
 * Static setters that write straight into fields of MinimizedOrderStatusInteractor; the Dagger
 * component calls them one after another while injecting an interactor. None of them checks for
 * null, so any null check is left to the caller.
 */
package com.lanroren.android.root.loggedin.home.minimizedorderstatus;

import config.ConfigStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;

import dagger.MembersInjector;

/**
 * The class is abstract, so it cannot be instantiated; the component calls only its static
 * methods.
 */
public abstract class MinimizedOrderStatusMembersInjector implements MembersInjector<MinimizedOrderStatusInteractor> {
  public static void injectInteractor(MinimizedOrderStatusInteractor instance,
      OrderStatusInteractor interactor) {
    // Method and field names differ here and in several setters below, so the component's call
    // site is the reliable map from each dependency to its field.
    instance.activeOrderManager = interactor;
  }

  public static void injectNavigator(MinimizedOrderStatusInteractor instance,
      ConfigStream dependencyProvider) {
    instance.dependencyProvider = dependencyProvider;
  }

  public static void injectOrderStatus(MinimizedOrderStatusInteractor instance,
      OrderPartyInteractor orderStatus) {
    instance.groupOrderManager = orderStatus;
  }

  public static void injectOrderPartyRepository(MinimizedOrderStatusInteractor instance,
      OrderPartyRepository orderPartyRepository) {
    instance.orderPartyRepository = orderPartyRepository;
  }

  public static void injectOrderRepository(MinimizedOrderStatusInteractor instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  public static void injectPresenter(MinimizedOrderStatusInteractor instance,
      MinimizedOrderStatusInteractor.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(MinimizedOrderStatusInteractor instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectProvider(MinimizedOrderStatusInteractor instance,
      UserStatusStream userStatusStream) {
    instance.userStatusStream = userStatusStream;
  }
}
