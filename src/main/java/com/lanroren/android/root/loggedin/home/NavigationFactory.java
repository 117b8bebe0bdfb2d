/*
 * Supplies the HomeEventRelay from HomeModule.provideEventRelay and throws if that returns null.
 * It takes no inputs, so create() always returns the one instance kept in InstanceHolder, built on
 * first use.
 */
package com.lanroren.android.root.loggedin.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationFactory implements Factory<HomeEventRelay> {
  @Override
  public HomeEventRelay get() {
    return provideNavigation();
  }

  public static NavigationFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HomeEventRelay provideNavigation() {
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideEventRelay());
  }

  private static final class InstanceHolder {
    private static final NavigationFactory INSTANCE = new NavigationFactory();
  }
}
