package com.lanroren.android.root.loggedin.favorites.favouritevenues;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.venue.VenueRepository;

import favourites.FavouritesStream;
import login.LoginRequestStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

import dagger.MembersInjector;

/**
 * Static setters that assign each dependency directly to a field of FavouriteVenuesInteractor. The
 * class is abstract, and only its static methods are used.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class FavouriteVenuesFragment_MembersInjector implements MembersInjector<FavouriteVenuesInteractor> {

  // Each method writes the field that shares its name. Go by the parameter type, not its name, to
  // see what is injected; here router receives a FavouritesStream.
  public static void injectRouter(FavouriteVenuesInteractor instance, FavouritesStream router) {
    instance.router = router;
  }

  public static void injectAnalytics(FavouriteVenuesInteractor instance,
      FirebaseAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(FavouriteVenuesInteractor instance,
      FavouriteVenuesInteractor.FavouriteVenuesListener viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPresenter(FavouriteVenuesInteractor instance, LoginRequestStream presenter) {
    instance.presenter = presenter;
  }

  public static void injectActions(FavouriteVenuesInteractor instance, FavouriteVenuesInteractor.FavouriteVenuesPresenter actions) {
    instance.actions = actions;
  }

  public static void injectNavigator(FavouriteVenuesInteractor instance, SchedulerProvider navigator) {
    instance.navigator = navigator;
  }

  public static void injectErrorHandler(FavouriteVenuesInteractor instance,
      UserStatusStream errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectVenueRepository(FavouriteVenuesInteractor instance,
      VenueRepository venueRepository) {
    instance.venueRepository = venueRepository;
  }
}
