/*
 * Creates the support screen's SharedPreferences by reading a Context from its provider and
 * passing it to SupportModule.provideSharedPreferences, which must not return null.
 */
package com.lanroren.android.root.loggedin.support;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  /**
   * Passes the module's SharedPreferences result through Preconditions.checkNotNullFromProvides.
   */
  public static SharedPreferences sharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(SupportBuilder.SupportModule.provideSharedPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    // Asks for the context and calls the module again on each call; DaggerSupportComponent's
    // DoubleCheck wrapper limits this to one call.
    return sharedPreferences(contextProvider.get());
  }
}
