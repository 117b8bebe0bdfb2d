/*
 * Dagger factory with no inputs for a LogoutStream. create() always returns the one shared
 * factory, and get() calls RootComponent.RootModule.provideNetworkState on each call, rejecting
 * null with NullPointerException.
 */
package com.lanroren.android.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import logout.LogoutStream;

public final class SettingsProvider implements Factory<LogoutStream> {
  public static SettingsProvider create() {
    return SettingsHolder.INSTANCE;
  }

  public static LogoutStream provideSettings() {
    return (LogoutStream) Preconditions.checkNotNullFromProvides(
            RootComponent.RootModule.provideNetworkState()
    );
  }

  @Override
  public LogoutStream get() {
    return provideSettings();
  }

  /**
   * Holder idiom: INSTANCE is created lazily and thread-safely on the first create() call.
   */
  private static final class SettingsHolder {
    private static final SettingsProvider INSTANCE = new SettingsProvider();
  }
}
