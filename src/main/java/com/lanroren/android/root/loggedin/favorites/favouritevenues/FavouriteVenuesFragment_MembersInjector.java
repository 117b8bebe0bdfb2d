/*
 * Static helpers, each writing one field of a FavouriteVenuesInteractor, which the component's
 * inject step calls in turn. None checks for null; that check sits with the caller through
 * checkNotNullFromComponent. The fields must be reachable from this package for the direct writes
 * to compile.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.venue.VenueRepository;

import favourites.FavouritesStream;
import login.LoginRequestStream;
import scheduler.SchedulerProvider;
import userstatus.UserStatusStream;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public abstract class FavouriteVenuesFragment_MembersInjector implements MembersInjector<FavouriteVenuesInteractor> {

  // Go by the parameter type, not the method's name, to see what is injected and which field it
  // fills; injectRouter stores a FavouritesStream.
  public static void injectRouter(FavouriteVenuesInteractor instance, FavouritesStream router) {
    instance.favouritesStream = router;
  }

  public static void injectAnalytics(FavouriteVenuesInteractor instance,
      FirebaseAnalytics analytics) {
    instance.firebaseAnalytics = analytics;
  }

  public static void injectViewModelFactory(FavouriteVenuesInteractor instance,
      FavouriteVenuesInteractor.VenuesListener viewModelFactory) {
    // A VenuesListener goes into the interactor's listener field.
    instance.listener = viewModelFactory;
  }

  public static void injectPresenter(FavouriteVenuesInteractor instance, LoginRequestStream presenter) {
    // Fills loginRequestStream; the interactor's presenter field is written by injectActions.
    instance.loginRequestStream = presenter;
  }

  public static void injectActions(FavouriteVenuesInteractor instance, FavouriteVenuesInteractor.FavouriteVenuesPresenter actions) {
    instance.presenter = actions;
  }

  public static void injectNavigator(FavouriteVenuesInteractor instance, SchedulerProvider navigator) {
    // The navigator argument is a SchedulerProvider and lands in schedulerProvider.
    instance.schedulerProvider = navigator;
  }

  public static void injectErrorHandler(FavouriteVenuesInteractor instance,
      UserStatusStream errorHandler) {
    // The errorHandler argument is the UserStatusStream.
    instance.userStatusStream = errorHandler;
  }

  public static void injectVenueRepository(FavouriteVenuesInteractor instance,
      VenueRepository venueRepository) {
    instance.venueRepository = venueRepository;
  }
}
