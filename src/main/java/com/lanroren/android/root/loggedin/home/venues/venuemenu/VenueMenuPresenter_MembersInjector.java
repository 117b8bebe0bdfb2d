/*
 * Writes dependencies straight into VenueMenuFragment fields, one static method per field, each a
 * plain assignment with no null check, copy or validation. The assignments are made from another
 * class in the same package, so every target field must be at least package-visible on the
 * fragment. The component calls these in a fixed sequence from injectPresenterFields. The class is
 * abstract and is never instantiated there; only its static methods are used.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

import android.content.Context;

import favourites.FavouritesStream;
import loyalty.LoyaltyStream;
import login.LoginRequestStream;
import menu.BillingClient;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.ads.AdsRepository;
import com.brivobex.data.menu.MenuRepository;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.order.model.ActiveOrder;
import com.brivobex.data.order.model.FavouriteOrderEntity;
import com.brivobex.data.venue.VenueRepository;
import com.brivobex.data.venue.entity.VenueEntity;

import cache.VenueCache;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusController;
import preferences.VenuePreferences;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Named;

/**
 * Static setters that each write one field of a VenueMenuFragment.
 */
public abstract class VenueMenuPresenter_MembersInjector implements MembersInjector<VenueMenuFragment> {
  /**
   * Stores whatever it receives. The component may pass null here because the builder does not
   * require an active order.
   */
  public static void injectActiveOrder(VenueMenuFragment instance, ActiveOrder activeOrder) {
    instance.activeOrder = activeOrder;
  }

  public static void injectAdsRepository(VenueMenuFragment instance, AdsRepository adsRepository) {
    instance.adsRepository = adsRepository;
  }

  public static void injectAndroidEventsService(VenueMenuFragment instance, VenueCache androidEvents) {
    instance.androidEventsService = androidEvents;
  }

  public static void injectConfigStream(VenueMenuFragment instance, VenuePreferences configStream) {
    instance.configStream = configStream;
  }

  public static void injectContext(VenueMenuFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * As with the active order, a null favourite order is stored as null.
   */
  public static void injectFavouriteOrder(VenueMenuFragment instance, FavouriteOrderEntity favouriteOrder) {
    instance.favouriteOrder = favouriteOrder;
  }

  public static void injectFavouritesStream(VenueMenuFragment instance, FavouritesStream favouritesStream) {
    instance.favouritesStream = favouritesStream;
  }

  public static void injectFirebaseAnalytics(VenueMenuFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectGroupOrderManager(VenueMenuFragment instance,
      OrderStatusController groupOrderManager) {
    instance.groupOrderManager = groupOrderManager;
  }

  /**
   * Takes a primitive, so the component's Boolean is unboxed at the call. A null there would throw
   * before this body runs, which build's requirement check prevents.
   */
  @Named("isFromActiveOrdersTab")
  public static void injectFromActiveOrdersTab(VenueMenuFragment instance,
      boolean fromActiveOrdersTab) {
    instance.fromActiveOrdersTab = fromActiveOrdersTab;
  }

  /**
   * The component supplies module.getVenueMenuListener, already checked for null.
   */
  public static void injectListener(VenueMenuFragment instance, VenueMenuFragment.Listener listener) {
    instance.listener = listener;
  }

  public static void injectLoginRequestStream(VenueMenuFragment instance,
      LoginRequestStream loginRequestStream) {
    instance.loginRequestStream = loginRequestStream;
  }

  public static void injectLoyaltyStream(VenueMenuFragment instance, LoyaltyStream loyaltyStream) {
    instance.loyaltyStream = loyaltyStream;
  }

  public static void injectMenuRepository(VenueMenuFragment instance,
      MenuRepository menuRepository) {
    instance.menuRepository = menuRepository;
  }

  /**
   * The parameter is a BillingClient but lands in the field named mutableMenuStream. The component
   * passes it the memoised billing client.
   */
  public static void injectMutableMenuStream(VenueMenuFragment instance, BillingClient billingClient) {
    instance.mutableMenuStream = billingClient;
  }

  /**
   * Writes the VenueEntityRelay into mutableVenueStream.
   */
  public static void injectMutableVenueStream(VenueMenuFragment instance, VenueEntityRelay mutableVenueStream) {
    instance.mutableVenueStream = mutableVenueStream;
  }

  public static void injectOrderRepository(VenueMenuFragment instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  /**
   * Fills only the fragment's own presenter field. The component separately sets the Interactor
   * base field with the same object.
   */
  public static void injectPresenter(VenueMenuFragment instance, VenueMenuFragment.VenueMenuPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Keeps a reference to the builder's items list under the name promotions. The list is not
   * copied, so later changes to it show through in the fragment.
   */
  public static void injectPromotions(VenueMenuFragment instance, List promotions) {
    instance.promotions = promotions;
  }

  public static void injectSchedulerProvider(VenueMenuFragment instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectUserStatusStream(VenueMenuFragment instance, UserStatusStream userStatusStream) {
    instance.userStatusStream = userStatusStream;
  }

  /**
   * Receives the builder's venue, which build requires to be non-null.
   */
  public static void injectVenueEntity(VenueMenuFragment instance, VenueEntity venue) {
    instance.venue = venue;
  }

  public static void injectVenueRepository(VenueMenuFragment instance,
      VenueRepository venueRepository) {
    instance.venueRepository = venueRepository;
  }
}
