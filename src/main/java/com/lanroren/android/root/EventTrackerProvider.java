/*
 * Dagger factory with no inputs for a MutableUserStatusStream. create() always returns the one
 * shared factory, and get() calls RootComponent.RootModule.provideMenuState on each call,
 * rejecting null with NullPointerException.
 */
package com.lanroren.android.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import userstatus.MutableUserStatusStream;

public final class EventTrackerProvider implements Factory<MutableUserStatusStream> {
  public static EventTrackerProvider create() {
    return EventTrackerHolder.INSTANCE;
  }

  public static MutableUserStatusStream provideEventTracker() {
    return
            (MutableUserStatusStream) Preconditions.checkNotNullFromProvides(
                    RootComponent.RootModule.provideMenuState()
            );
  }

  @Override
  public MutableUserStatusStream get() {
    return provideEventTracker();
  }

  /**
   * Holder idiom: INSTANCE is created lazily and thread-safely on the first create() call.
   */
  private static final class EventTrackerHolder {
    private static final EventTrackerProvider INSTANCE = new EventTrackerProvider();
  }
}
