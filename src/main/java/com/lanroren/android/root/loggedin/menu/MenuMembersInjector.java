/*
 * Static setters that assign the menu interactor's dependency fields one at a time. The
 * component's injectMenu calls them on an interactor that already exists, and each call simply
 * overwrites its field, so a later call replaces an earlier value.
 */
package com.lanroren.android.root.loggedin.menu;

import config.ConfigStream;
import events.AndroidEventsService;
import login.LoginRequestStream;
import userstatus.MutableUserStatusStream;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;

public abstract class MenuMembersInjector implements MembersInjector<MenuInteractor> {
  public static void injectAnalytics(MenuInteractor instance, FirebaseAnalytics analytics) {
    // Writes the field directly with no null check here; injectMenu checks each value before
    // passing it.
    instance.analytics = analytics;
  }

  public static void injectAndroidEventsService(MenuInteractor instance, AndroidEventsService androidEventsService) {
    instance.androidEventsService = androidEventsService;
  }

  public static void injectConfigStream(MenuInteractor instance, ConfigStream configStream) {
    instance.configStream = configStream;
  }

  public static void injectListener(MenuInteractor instance, MenuInteractor.MenuListener listener) {
    instance.listener = listener;
  }

  public static void injectLoginRequestStream(MenuInteractor instance,
      LoginRequestStream loginRequestStream) {
    instance.loginRequestStream = loginRequestStream;
  }

  public static void injectPresenter(MenuInteractor instance,
      MenuInteractor.MenuPresenter presenter) {
    // Called from injectMenu after the RIB base injector has set the presenter through its own
    // path.
    instance.presenter = presenter;
  }

  public static void injectUserStatusStream(MenuInteractor instance,
      MutableUserStatusStream userStatusStream) {
    instance.userStatusStream = userStatusStream;
  }
}
