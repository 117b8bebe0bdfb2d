/*
 * Builds SessionHandler objects from a preferences provider and a time source provider. get()
 * reads both providers once, preferences first, and passes the values to newInstance, which calls
 * the constructor, so each get() returns a new SessionHandler. create is a static shorthand for
 * the constructor.
 */
package com.raltetia.roktsdk.internal.requestutils;

import dagger.internal.Factory;

import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.util.TimeProvider;

import javax.inject.Provider;

public final class SessionHandler_Factory implements Factory<SessionHandler> {
  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  public SessionHandler_Factory(Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TimeProvider> timeProviderProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public SessionHandler get() {
    return newInstance(preferenceUtilProvider.get(), timeProviderProvider.get());
  }

  public static SessionHandler_Factory create(Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TimeProvider> timeProviderProvider) {
    return new SessionHandler_Factory(preferenceUtilProvider, timeProviderProvider);
  }

  /**
   * Lets a caller build a handler from ready values without wrapping them in providers.
   */
  public static SessionHandler newInstance(PreferenceUtil preferenceUtil, TimeProvider timeProvider) {
    return new SessionHandler(preferenceUtil, timeProvider);
  }
}
