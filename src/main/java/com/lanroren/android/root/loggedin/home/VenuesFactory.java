/*
 * Supplies the venue toggle listener by passing the HomeInteractor to
 * HomeModule.provideVenueCallback. get() reads the interactor provider on every call, and the
 * static provideVenues throws if the module returns null.
 */
package com.lanroren.android.root.loggedin.home;

import com.lanroren.android.root.loggedin.home.venues.VenuesInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VenuesFactory implements Factory<VenuesInteractor.ToggleListener> {
  private final Provider<HomeInteractor> workflowProvider;

  public VenuesFactory(Provider<HomeInteractor> workflowProvider) {
    this.workflowProvider = workflowProvider;
  }

  @Override
  public VenuesInteractor.ToggleListener get() {
    // The home component caches this result, so getToggleListener returns one listener per
    // component.
    return provideVenues(workflowProvider.get());
  }

  public static VenuesFactory create(Provider<HomeInteractor> workflowProvider) {
    return new VenuesFactory(workflowProvider);
  }

  public static VenuesInteractor.ToggleListener provideVenues(HomeInteractor workflow) {
    return Preconditions.checkNotNullFromProvides(HomeScreenBuilder.HomeModule.provideVenueCallback(workflow));
  }
}
