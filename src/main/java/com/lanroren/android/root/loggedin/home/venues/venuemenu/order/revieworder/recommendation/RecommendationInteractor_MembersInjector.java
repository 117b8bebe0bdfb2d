/*
 * Writes dependencies straight into RecommendationInteractor fields, one static method per field,
 * with no null checks of its own. The component calls these in a fixed order after checking the
 * values from Dependencies, so a null never reaches them along that path. The class is abstract
 * and is used here only through its static methods.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.recommendation;

import scheduler.SchedulerProvider;
import orderstream.OrderStream;
import menu.MenuStream;

import com.brivobex.data.menu.MenuRepository;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.venue.entity.VenueEntity;

import dagger.MembersInjector;

public abstract class RecommendationInteractor_MembersInjector implements MembersInjector<RecommendationInteractor> {
  public static void injectOrderStream(RecommendationInteractor instance, OrderStream orderStream) {
    // These direct field writes require the interactor's fields to be visible within this package,
    // so none of them can be private.
    instance.orderStream = orderStream;
  }

  public static void injectMenuRepository(RecommendationInteractor instance,
                                          MenuRepository menuRepository) {
    instance.menuRepository = menuRepository;
  }

  public static void injectVenue(RecommendationInteractor instance, VenueEntity venue) {
    instance.venue = venue;
  }

  public static void injectOrderRepository(RecommendationInteractor instance,
                                           OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  public static void injectSchedulerProvider(RecommendationInteractor instance,
      SchedulerProvider schedulerProvider) {
  instance. schedulerProvider = schedulerProvider;
  }

  public static void injectMenuStream(RecommendationInteractor instance, MenuStream menuStream) {
    instance.menuStream = menuStream;
  }

  public static void injectListener(RecommendationInteractor instance, RecommendationInteractor.Listener listener) {
    instance.listener = listener;
  }
}
