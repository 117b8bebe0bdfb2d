/*
 * Builds TokenLocalSourceImpl objects for Dagger. Each one receives the SharedPreferences obtained
 * from the injected provider at the moment get() runs.
 */
package com.brivobex.local.token;

import dagger.internal.Factory;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class TokenLocalSourceImpl_Factory implements Factory {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public TokenLocalSourceImpl_Factory(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public TokenLocalSourceImpl get() {
    // The provider is queried on every call, so each new instance gets whatever SharedPreferences
    // the provider yields at that time.
    return newInstance(sharedPrefProvider.get());
  }

  /**
   * This factory holds its own provider, so create() allocates a new factory per call rather than
   * sharing a singleton.
   */
  public static TokenLocalSourceImpl_Factory create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new TokenLocalSourceImpl_Factory(sharedPrefProvider);
  }

  public static TokenLocalSourceImpl newInstance(SharedPreferences sharedPref) {
    return new TokenLocalSourceImpl(sharedPref);
  }
}
