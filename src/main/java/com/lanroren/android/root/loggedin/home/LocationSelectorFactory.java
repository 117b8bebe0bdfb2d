/*
 * Supplies the location selector listener for the home graph by handing the HomeInteractor to
 * HomeModule.provideLocationCallback. get() reads the interactor provider on every call, and the
 * static provideLocationSelector throws if the module returns null.
 */
package com.lanroren.android.root.loggedin.home;

import com.lanroren.android.root.loggedin.home.locationselector.LocationSelectorFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationSelectorFactory implements Factory<LocationSelectorFragment.LocationSelectorListener> {
  private final Provider<HomeInteractor> workflowProvider;

  public LocationSelectorFactory(Provider<HomeInteractor> workflowProvider) {
    this.workflowProvider = workflowProvider;
  }

  @Override
  public LocationSelectorFragment.LocationSelectorListener get() {
    // The home component wraps this factory in a cache, so in practice the listener is built once
    // per component.
    return provideLocationSelector(workflowProvider.get());
  }

  public static LocationSelectorFactory create(Provider<HomeInteractor> workflowProvider) {
    return new LocationSelectorFactory(workflowProvider);
  }

  public static LocationSelectorFragment.LocationSelectorListener provideLocationSelector(
      HomeInteractor workflow) {
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideLocationCallback(workflow));
  }
}
