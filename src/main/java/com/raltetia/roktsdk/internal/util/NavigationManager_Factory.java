/*
 * Produces NavigationManager objects from an Activity, a Logger and a string called executeId,
 * each taken from its own provider when get() runs; the constructor and create() never resolve the
 * stored providers.
 */
package com.raltetia.roktsdk.internal.util;

import dagger.internal.Factory;

import android.app.Activity;

import javax.inject.Provider;

public final class NavigationManager_Factory implements Factory {
  private final Provider<Activity> activityProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<String> executeIdProvider;

  public NavigationManager_Factory(Provider<Activity> activityProvider,
      Provider<Logger> loggerProvider, Provider<String> executeIdProvider) {
    this.activityProvider = activityProvider;
    this.loggerProvider = loggerProvider;
    this.executeIdProvider = executeIdProvider;
  }

  @Override
  public NavigationManager get() {
    // Resolves activity, then logger, then executeId, in argument order; a new NavigationManager
    // is built on every call, so it holds whichever Activity the provider returns at that moment.
    return newInstance(activityProvider.get(), loggerProvider.get(), executeIdProvider.get());
  }

  public static NavigationManager_Factory create(Provider<Activity> activityProvider,
      Provider<Logger> loggerProvider, Provider<String> executeIdProvider) {
    return new NavigationManager_Factory(activityProvider, loggerProvider, executeIdProvider);
  }

  public static NavigationManager newInstance(Activity activity, Logger logger, String executeId) {
    return new NavigationManager(activity, logger, executeId);
  }
}
