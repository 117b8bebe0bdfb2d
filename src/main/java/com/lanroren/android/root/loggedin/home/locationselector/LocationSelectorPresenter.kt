package com.lanroren.android.root.loggedin.home.locationselector

import com.uber.rib.core.ViewRouter

/**
 * Adds nothing to ViewRouter; it only fixes the view, interactor and component types.
 */
class LocationSelectorPresenter(
    view: LocationSelectorView,
    interactor: LocationSelectorFragment,
    component: LocationSelectorBuilder.LocationSelectorComponent
) : ViewRouter<LocationSelectorView, LocationSelectorFragment>(view, interactor, component)
