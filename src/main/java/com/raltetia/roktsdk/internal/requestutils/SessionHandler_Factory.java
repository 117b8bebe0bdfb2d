package com.raltetia.roktsdk.internal.requestutils;

import dagger.internal.Factory;

import com.raltetia.roktsdk.internal.util.PreferenceUtil;
import com.raltetia.roktsdk.internal.util.TimeProvider;

import javax.inject.Provider;

/**
 * Each get() returns a new SessionHandler. The diagnostics, event and execute handlers receive the
 * same one only if this binding is scoped.
 */
public final class SessionHandler_Factory implements Factory<SessionHandler> {
  private final Provider<PreferenceUtil> preferenceUtilProvider;

  /**
   * Holds a Provider of TimeProvider despite the name; get() on it yields the TimeProvider itself.
   */
  private final Provider<TimeProvider> timeProvider;

  public SessionHandler_Factory(Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TimeProvider> timeProvider) {
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public SessionHandler get() {
    return newInstance(preferenceUtilProvider.get(), timeProvider.get());
  }

  public static SessionHandler_Factory create(Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TimeProvider> timeProvider) {
    return new SessionHandler_Factory(preferenceUtilProvider, timeProvider);
  }

  public static SessionHandler newInstance(PreferenceUtil preferenceUtil, TimeProvider timeProvider) {
    return new SessionHandler(preferenceUtil, timeProvider);
  }
}
