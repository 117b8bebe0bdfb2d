/*
 * Builds PreferenceUtil objects for dependency injection, keeping only a Context provider and
 * resolving it each time get() is called, so every get() yields a new PreferenceUtil.
 */
package com.raltetia.roktsdk.internal.util;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class PreferenceUtil_Factory implements Factory {
  private final Provider<Context> contextProvider;

  public PreferenceUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceUtil get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceUtil_Factory create(Provider<Context> contextProvider) {
    return new PreferenceUtil_Factory(contextProvider);
  }

  /**
   * Direct constructor path for when a Context is already at hand.
   */
  public static PreferenceUtil newInstance(Context context) {
    return new PreferenceUtil(context);
  }
}
