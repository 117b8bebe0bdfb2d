/*
 * Factory that builds a VenueMapRouter from the map component, the MapView and the
 * VenueMapInteractor by calling MapBuilder.MapRouterProvider.provideVenueMapRouter. It resolves
 * all three providers on each get and caches nothing. MapComponentFactory wraps it in DoubleCheck,
 * so one router exists per component.
 */
package com.lanroren.android.root.loggedin.home.venues.map;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapRouterFactory implements Factory<VenueMapRouter> {
  private final Provider<MapBuilder.MapComponent> componentProvider;

  private final Provider<MapView> viewProvider;

  private final Provider<VenueMapInteractor> parentProvider;

  public MapRouterFactory(Provider<MapBuilder.MapComponent> componentProvider, Provider<MapView> viewProvider,
      Provider<VenueMapInteractor> parentProvider) {
    this.componentProvider = componentProvider;
    this.viewProvider = viewProvider;
    this.parentProvider = parentProvider;
  }

  @Override
  public VenueMapRouter get() {
    return provideMapRouter(componentProvider.get(), viewProvider.get(), parentProvider.get());
  }

  public static MapRouterFactory create(Provider<MapBuilder.MapComponent> componentProvider,
      Provider<MapView> viewProvider, Provider<VenueMapInteractor> parentProvider) {
    return new MapRouterFactory(componentProvider, viewProvider, parentProvider);
  }

  public static VenueMapRouter provideMapRouter(MapBuilder.MapComponent component, MapView view,
      VenueMapInteractor parent) {
    // A null from provideVenueMapRouter raises NullPointerException here, so buildRouter never
    // hands out a null router.
    return Preconditions.checkNotNullFromProvides(MapBuilder.MapRouterProvider.provideVenueMapRouter(component, view, parent));
  }
}
