package com.lanroren.android.root.loggedin.support;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

/**
 * Makes SharedPreferences from a Context. The context is read only when get() is called.
 */
public final class SharedPreferencesFactory implements V6.b_2<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(contextProvider);
  }

  /**
   * Passes the module's SharedPreferences result through V6.d_2.e.
   */
  public static SharedPreferences sharedPreferences(Context context) {
    return V6.d_2.e(SupportBuilder.SupportModule.provideSharedPreferences(context));
  }

  @Override
  public SharedPreferences get() {
    return sharedPreferences(contextProvider.get());
  }
}
