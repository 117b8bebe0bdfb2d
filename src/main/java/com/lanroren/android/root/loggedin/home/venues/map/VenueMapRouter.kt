package com.lanroren.android.root.loggedin.home.venues.map

import com.uber.rib.core.ViewRouter

/**
 * Router binding the map view to its interactor and component.
 */
class VenueMapRouter(
    view: MapView,
    interactor: VenueMapInteractor,
    component: MapBuilder.MapComponent
) : ViewRouter<MapView, VenueMapInteractor>(view, interactor, component) {

    /** The map view is not used again once its router detaches, so its map ends with it. */
    override fun willDetach() {
        super.willDetach()
        view.binding.mapView.onDestroy()
    }
}
