/*
 * Ties the venue info view, interactor and component together as a RIBs ViewRouter, adding no
 * behavior.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo

import com.uber.rib.core.ViewRouter

class VenueInfoPresenter(
    view: VenueInfoView,
    interactor: VenueInfoInteractor,
    component: VenueInfoBuilder.VenueInfoComponent
) : ViewRouter<VenueInfoView, VenueInfoInteractor>(view, interactor, component)
