package com.lanroren.android.root.loggedin.home.venues.map

import F6.E_2

/**
 * Router binding the map view to its interactor and component.
 */
class VenueMapRouter(
    view: MapView,
    interactor: VenueMapInteractor,
    component: MapBuilder.MapComponent
) : E_2<VenueMapInteractor, MapBuilder.MapComponent>(view, interactor, component)
