/*
 * Static setters that write each dependency straight into the matching field of a
 * CarouselsInteractor, so those fields must be reachable from this package. No value is checked;
 * whatever reference is passed, null included, is stored. The component chooses the order of
 * calls, and none of these setters depends on another.
 */
package com.lanroren.android.root.loggedin.home.carousels;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brivobex.data.carousel.CarouselRepository;
import com.brivobex.data.location.UserLocationStream;

import dagger.MembersInjector;

import refresh.RefreshStream;
import scheduler.SchedulerProvider;

public abstract class CarouselFragmentMembersInjector implements MembersInjector<CarouselsInteractor> {
  public static void injectRepository(CarouselsInteractor fragment, CarouselRepository repository) {
    fragment.carouselRepository = repository;
  }

  public static void injectCallbacks(CarouselsInteractor fragment, CarouselsListener callbacks) {
    fragment.carouselsListener = callbacks;
  }

  public static void injectContext(CarouselsInteractor fragment, Context context) {
    fragment.context = context;
  }

  public static void injectAnalytics(CarouselsInteractor fragment, FirebaseAnalytics analytics) {
    fragment.firebaseAnalytics = analytics;
  }

  /**
   * Writes the refreshStream field; the parameter's name does not match it.
   */
  public static void injectPreferences(CarouselsInteractor fragment, RefreshStream preferences) {
    fragment.refreshStream = preferences;
  }

  public static void injectSettings(CarouselsInteractor fragment, SchedulerProvider settings) {
    fragment.schedulerProvider = settings;
  }

  public static void injectLocationStream(CarouselsInteractor fragment, UserLocationStream locationStream) {
    fragment.userLocationStream = locationStream;
  }
}
