package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo

import core.BasePresenter

/**
 * Binds the view, interactor and component together; it adds no behaviour of its own.
 */
class VenueInfoPresenter(
    view: VenueInfoView,
    interactor: VenueInfoInteractor,
    component: VenueInfoBuilder.VenueInfoComponent
) : BasePresenter(view, interactor, component)
