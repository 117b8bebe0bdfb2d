package com.lanroren.android.root.loggedin.home.venues.map

import com.uber.rib.core.ViewRouter

/**
 * Router binding the map view to its interactor and component.
 */
class VenueMapRouter(
    view: MapView,
    interactor: VenueMapInteractor,
    component: MapBuilder.MapComponent
) : ViewRouter<MapView, VenueMapInteractor>(view, interactor, component)
