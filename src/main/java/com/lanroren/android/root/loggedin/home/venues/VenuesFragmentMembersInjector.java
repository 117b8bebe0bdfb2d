/*
 * Sets each dependency of a VenuesInteractor by writing straight to one of its fields, with one
 * static method per field. The generated component calls these in sequence after building or
 * fetching each value, so the fields are assigned only after construction and are still unset
 * while the constructor runs. The class is abstract, and its static methods need no instance.
 */
package com.lanroren.android.root.loggedin.home.venues;

import android.content.Context;

import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersCallback;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.menu.MenuRepository;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.orderparty.OrderPartyRepository;
import com.brivobex.data.venue.VenueRepository;

import config.ConfigStream;
import favourites.FavouritesStream;
import login.LoginRequestStream;
import loyalty.LoyaltyStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

import dagger.MembersInjector;

public abstract class VenuesFragmentMembersInjector implements MembersInjector<VenuesInteractor> {
  public static void injectConfigStream(VenuesInteractor instance, ConfigStream configStream) {
    // Writes the field directly, so VenuesInteractor must keep it visible to this package; the
    // value is stored as given, without a null check.
    instance.configStream = configStream;
  }

  public static void injectContext(VenuesInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectFavouriteOrders(VenuesInteractor instance,
      FavouriteOrdersCallback favouriteOrdersListener) {
    // The callback lands in favouriteOrdersListener, whose name differs from the method name.
    instance.favouriteOrdersListener = favouriteOrdersListener;
  }

  public static void injectFavouritesStream(VenuesInteractor instance,
      FavouritesStream favouritesStream) {
    instance.favouritesStream = favouritesStream;
  }

  public static void injectFirebaseAnalytics(VenuesInteractor instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectOrderStatus(VenuesInteractor instance,
      OrderPartyInteractor groupOrderManager) {
    // Stores an OrderPartyInteractor under groupOrderManager; the component passes
    // dependencies.orderPartyInteractor() here.
    instance.groupOrderManager = groupOrderManager;
  }

  public static void injectListener(VenuesInteractor instance,
      VenuesInteractor.ToggleListener listener) {
    // The component supplies dependencies.toggleListener(), checked for null before this call.
    instance.listener = listener;
  }

  public static void injectLoginRequestStream(VenuesInteractor instance,
      LoginRequestStream loginRequestStream) {
    instance.loginRequestStream = loginRequestStream;
  }

  public static void injectLoyaltyListener(VenuesInteractor instance,
      LoyaltyListener loyaltyListener) {
    instance.loyaltyListener = loyaltyListener;
  }

  public static void injectMenuRepository(VenuesInteractor instance,
      MenuRepository menuRepository) {
    instance.menuRepository = menuRepository;
  }

  public static void injectOrderPartyRepository(VenuesInteractor instance,
      OrderPartyRepository orderPartyRepository) {
    instance.orderPartyRepository = orderPartyRepository;
  }

  public static void injectOrderRepository(VenuesInteractor instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  public static void injectPresenter(VenuesInteractor instance,
      VenuesInteractor.GroupOrderPresenter presenter) {
    // Takes a GroupOrderPresenter; the component passes the object from its venues presenter
    // provider, which is the venues view passed to the builder.
    instance.presenter = presenter;
  }

  public static void injectSchedulerProvider(VenuesInteractor instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectUserStatusStream(VenuesInteractor instance,
      UserStatusStream userStatusStream) {
    instance.userStatusStream = userStatusStream;
  }

  public static void injectVenueLoyaltyStream(VenuesInteractor instance,
      LoyaltyStream venueLoyaltyStream) {
    // Fills venueLoyaltyStream from the same loyaltyStream() dependency that the component's
    // loyaltyStream() and venueLoyaltyStream() accessors both return.
    instance.venueLoyaltyStream = venueLoyaltyStream;
  }

  public static void injectVenueRepository(VenuesInteractor instance,
      VenueRepository venueRepository) {
    instance.venueRepository = venueRepository;
  }

  public static void injectVenuesView(VenuesInteractor instance, VenueInteractor venuesView) {
    // The target field is venuesListener; the component supplies dependencies.venueInteractor()
    // here.
    instance.venuesListener = venuesView;
  }
}
