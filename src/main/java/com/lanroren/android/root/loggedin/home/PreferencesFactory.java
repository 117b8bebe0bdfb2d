/*
 * Supplies the SearchCacheRelay from HomeModule.provideSearchCache and throws on a null result. It
 * takes no inputs, so create() always returns the single instance held in InstanceHolder.
 */
package com.lanroren.android.root.loggedin.home;

import searchcache.SearchCacheRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesFactory implements Factory<SearchCacheRelay> {
  @Override
  public SearchCacheRelay get() {
    // Each get calls the module again. Sharing one relay per component depends on the caching
    // wrapper that the home component adds.
    return providePreferences();
  }

  public static PreferencesFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchCacheRelay providePreferences() {
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideSearchCache());
  }

  private static final class InstanceHolder {
    private static final PreferencesFactory INSTANCE = new PreferencesFactory();
  }
}
