/*
 * Dagger factory with no inputs for an ActionQueue. create() always returns the one shared
 * factory, and get() calls RootComponent.RootModule.provideLocationState on each call, rejecting
 * null with NullPointerException.
 */
package com.lanroren.android.root;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.core.ActionQueue;

public final class OnboardingStateProvider implements Factory<ActionQueue> {
  public static OnboardingStateProvider create() {
    return OnboardingStateHolder.INSTANCE;
  }

  public static ActionQueue provideOnboardingState() {
    return (ActionQueue) Preconditions.checkNotNullFromProvides(
            RootComponent.RootModule.provideLocationState()
    );
  }

  @Override
  public ActionQueue get() {
    return provideOnboardingState();
  }

  /**
   * Holder idiom: INSTANCE is created lazily and thread-safely on the first create() call.
   */
  private static final class OnboardingStateHolder {
    private static final OnboardingStateProvider INSTANCE = new OnboardingStateProvider();
  }
}
