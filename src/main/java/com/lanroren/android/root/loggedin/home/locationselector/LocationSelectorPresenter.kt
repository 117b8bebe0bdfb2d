package com.lanroren.android.root.loggedin.home.locationselector

import app.core.base.BasePresenter

/**
 * Adds nothing to BasePresenter; it only fixes the view, interactor and component types.
 */
class LocationSelectorPresenter(
    view: LocationSelectorView,
    interactor: LocationSelectorFragment,
    component: LocationSelectorBuilder.LocationSelectorComponent
) : BasePresenter<LocationSelectorView, LocationSelectorFragment, LocationSelectorBuilder.LocationSelectorComponent>(view, interactor, component)
