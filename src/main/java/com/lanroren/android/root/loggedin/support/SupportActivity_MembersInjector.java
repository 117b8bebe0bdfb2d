/*
 * Static setters, one per field, that DaggerSupportComponent's injectMembers calls to fill a
 * SupportInteractor. Each writes a package-visible field directly with no null check of its own,
 * since the caller checks dependency values first.
 */
package com.lanroren.android.root.loggedin.support;

import android.content.Context;
import android.content.SharedPreferences;

import config.ConfigStream;
import dagger.MembersInjector;
import events.AndroidEventsService;
import com.google.firebase.analytics.FirebaseAnalytics;
import userstatus.MutableUserStatusStream;
import userstatus.UserStatusStream;

public abstract class SupportActivity_MembersInjector implements MembersInjector<SupportInteractor> {
  public static void injectFeedbackRepository(SupportInteractor instance,
      AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectAnalytics(SupportInteractor instance, ConfigStream analytics) {
    instance.configStream = analytics;
  }

  public static void injectContext(SupportInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectListener(SupportInteractor instance,
      SupportInteractor.SupportListener listener) {
    instance.listener = listener;
  }

  public static void injectCrashReporter(SupportInteractor instance,
      FirebaseAnalytics crashlyticsReporter) {
    // The FirebaseAnalytics value is stored in the interactor's analytics field; the component
    // takes it from the dependency's getAnalytics().
    instance.analytics = crashlyticsReporter;
  }

  public static void injectSettings(SupportInteractor instance,
      MutableUserStatusStream userInfo) {
    // Takes a MutableUserStatusStream, while injectPreferenceHelper below takes a
    // UserStatusStream; the two land in separate fields, mutableUserStatusStream and
    // userStatusStream.
    instance.mutableUserStatusStream = userInfo;
  }

  public static void injectPresenter(SupportInteractor instance,
      SupportInteractor.SupportPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSharedPreferences(SupportInteractor instance,
      SharedPreferences sharedPreferences) {
    // Receives the component's cached SharedPreferences, so every interactor injected by one
    // component shares the same instance.
    instance.sharedPref = sharedPreferences;
  }

  public static void injectPreferenceHelper(SupportInteractor instance,
      UserStatusStream preferenceHelper) {
    instance.userStatusStream = preferenceHelper;
  }
}
