/*
 * Dagger factory with no inputs for a LoginRequestStream. create() always returns the one shared
 * factory, and get() calls RootComponent.RootModule.provideSessionTracker on each call, rejecting
 * null with NullPointerException.
 */
package com.lanroren.android.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import login.LoginRequestStream;

public final class SessionTrackerProvider implements Factory<LoginRequestStream> {
  public static SessionTrackerProvider create() {
    return SessionTrackerHolder.INSTANCE;
  }

  public static LoginRequestStream provideSessionTracker() {
    return (LoginRequestStream) Preconditions.checkNotNullFromProvides(
            RootComponent.RootModule.provideSessionTracker()
    );
  }

  @Override
  public LoginRequestStream get() {
    return provideSessionTracker();
  }

  /**
   * Holder idiom: INSTANCE is created lazily and thread-safely on the first create() call.
   */
  private static final class SessionTrackerHolder {
    private static final SessionTrackerProvider INSTANCE = new SessionTrackerProvider();
  }
}
