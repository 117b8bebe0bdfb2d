/*
 * Static setters that write straight into a SearchFragment's fields, one per injected dependency.
 * The search component calls them in sequence from injectMembers. Each one assigns the given value
 * as-is with no null check, so any validation is left to the caller. The class is abstract and has
 * no instance members, so it serves only as a holder for these setters.
 */
package com.lanroren.android.root.loggedin.home.search;

import cuisine.CuisineStream;
import events.AndroidEventsService;
import scheduler.SchedulerProvider;
import trend.TrendStream;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.location.UserLocationStream;
import com.brivobex.data.venue.VenueRepository;

import dagger.MembersInjector;

import javax.inject.Named;

@SuppressWarnings({
      "rawtypes",
      "unchecked",
      "deprecation"
})
public abstract class SearchInteractor_MembersInjector implements MembersInjector<SearchFragment> {
  public static void injectAndroidEventsService(SearchFragment instance,
      AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectCuisineStream(SearchFragment instance, CuisineStream cuisineStream) {
    instance.cuisineStream = cuisineStream;
  }

  public static void injectAnalytics(SearchFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  // The named qualifier marks which String binding is meant; the search component passes the
  // builder's keyword here.
  @Named("keyword")
  public static void injectKeyword(SearchFragment instance, String keyword) {
    instance.keyword = keyword;
  }

  public static void injectListener(SearchFragment instance,
      SearchFragment.SearchListener listener) {
    instance.listener = listener;
  }

  public static void injectPresenter(SearchFragment instance,
      SearchFragment.SearchPresenter presenter) {
    // Sets only the fragment's own presenter field; the base Interactor field is set separately
    // through Interactor_MembersInjector.
    instance.presenter = presenter;
  }

  public static void injectSchedulerProvider(SearchFragment instance, SchedulerProvider schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  public static void injectTrendStream(SearchFragment instance, TrendStream trendStream) {
    instance.trendStream = trendStream;
  }

  public static void injectLocationStream(SearchFragment instance,
      UserLocationStream userLocationStream) {
    instance.userLocationStream = userLocationStream;
  }

  public static void injectVenueRepository(SearchFragment instance,
      VenueRepository venueRepository) {
    instance.venueRepository = venueRepository;
  }
}
