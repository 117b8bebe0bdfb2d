/*
 * Factory that returns a NearbyVenuesRouter, built by
 * NearbyVenuesBuilder.NearbyVenuesModule.router from the nearby venues component and the
 * NearbyVenuesPresenter. NearbyVenuesComponentFactory creates it with InstanceFactory-backed
 * providers for both inputs.
 */
package com.lanroren.android.root.loggedin.home.venues.nearbyvenues;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NearbyPresenterFactory implements Factory<NearbyVenuesRouter> {
  private final Provider<NearbyVenuesBuilder.NearbyVenuesComponent> componentProvider;

  private final Provider<NearbyVenuesPresenter> parentProvider;

  public NearbyPresenterFactory(Provider<NearbyVenuesBuilder.NearbyVenuesComponent> componentProvider,
      Provider<NearbyVenuesPresenter> parentProvider) {
    this.componentProvider = componentProvider;
    this.parentProvider = parentProvider;
  }

  @Override
  public NearbyVenuesRouter get() {
    // Both providers are resolved on every call, and nothing is cached here.
    return providePresenter(componentProvider.get(), parentProvider.get());
  }

  public static NearbyPresenterFactory create(Provider<NearbyVenuesBuilder.NearbyVenuesComponent> componentProvider,
      Provider<NearbyVenuesPresenter> parentProvider) {
    return new NearbyPresenterFactory(componentProvider, parentProvider);
  }

  public static NearbyVenuesRouter providePresenter(NearbyVenuesBuilder.NearbyVenuesComponent component,
      NearbyVenuesPresenter parent) {
    // A null return from the module's router method fails here with NullPointerException before it
    // can reach getRouter.
    return Preconditions.checkNotNullFromProvides(NearbyVenuesBuilder.NearbyVenuesModule.router(component, parent));
  }
}
