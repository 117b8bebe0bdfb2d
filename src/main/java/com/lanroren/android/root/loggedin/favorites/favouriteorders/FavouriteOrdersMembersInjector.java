/*
 * Static setters that each write one field of a FavouriteOrdersInteractor, ten in all: context,
 * streams, analytics, listener, three repositories, presenter and scheduler provider. The
 * component calls all ten during injection in its own fixed order. The setters check nothing, so a
 * null argument is stored as is, and each call leaves every other field untouched.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders;

import android.content.Context;

import favourites.FavouritesStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.menu.MenuRepository;
import com.brivobex.data.order.OrderRepository;
import com.brivobex.data.venue.VenueRepository;

import dagger.MembersInjector;

public abstract class FavouriteOrdersMembersInjector implements MembersInjector<FavouriteOrdersInteractor> {
  public static void injectContext(FavouriteOrdersInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectFavouritesStream(FavouriteOrdersInteractor instance,
      FavouritesStream favouritesStream) {
    instance.favouritesStream = favouritesStream;
  }

  public static void injectFirebaseAnalytics(FavouriteOrdersInteractor instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectListener(FavouriteOrdersInteractor instance,
      FavouriteOrdersInteractor.FavouriteOrdersListener listener) {
    // The component's injection writes this field last, and a NullPointerException on any earlier
    // dependency stops it first. So a set listener after injection means every earlier field was
    // written too.
    instance.listener = listener;
  }

  public static void injectMenuRepository(FavouriteOrdersInteractor instance,
      MenuRepository menuRepository) {
    instance.menuRepository = menuRepository;
  }

  public static void injectOrderRepository(FavouriteOrdersInteractor instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  public static void injectPresenter(FavouriteOrdersInteractor instance,
      FavouriteOrdersInteractor.Presenter presenter) {
    // During injection this runs right after Interactor_MembersInjector.injectPresenter, receiving
    // the same cached view object.
    instance.presenter = presenter;
  }

  public static void injectSchedulerProvider(FavouriteOrdersInteractor instance,
      SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectUserStatusStream(FavouriteOrdersInteractor instance, UserStatusStream userStatusStream) {
    instance.userStatusStream = userStatusStream;
  }

  public static void injectVenueRepository(FavouriteOrdersInteractor instance,
      VenueRepository venueRepository) {
    // During injection this runs after the menu repository and before the context; its first use
    // builds the venue chain.
    instance.venueRepository = venueRepository;
  }
}
