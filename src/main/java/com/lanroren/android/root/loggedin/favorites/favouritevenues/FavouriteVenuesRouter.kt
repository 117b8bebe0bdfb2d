/*
 * Shows one venue menu at a time as a child router whose view sits inside fullScreenView, and
 * removes it when this router detaches.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues

import com.uber.rib.core.ViewRouter
import android.view.ViewGroup
import core.setDefaultStatusBar
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuRouter
import com.brivobex.data.venue.entity.VenueEntity

class FavouriteVenuesRouter
constructor(
    view: FavouriteVenuesView,
    private val fullScreenView: ViewGroup,
    interactor: FavouriteVenuesInteractor,
    component: FavouriteVenuesFeature.FavouriteVenuesSubComponent,
    private val venueMenuBuilder: VenueMenuBuilder
) : ViewRouter<FavouriteVenuesView, FavouriteVenuesInteractor>(view, interactor, component) {

    // Clears any venue menu still attached when the router detaches. This does nothing if none
    // is shown.
    override fun willDetach() {
        super.willDetach()
        hideVenue()
    }

    // The attached venue menu router, or null when none is shown. hideVenue checks for null to
    // skip its work.
    private var router: VenueMenuRouter? = null

    fun showVenue(venue: VenueEntity) {
        // Builds the menu on fullScreenView, adds its view there, then attaches it as a child.
        router = venueMenuBuilder.buildRouter(fullScreenView, venue)
        fullScreenView.addView(router?.view)
        attachChild(router!!)
    }

    fun hideVenue() {
        router?.let {
            // Teardown detaches the child, hides its banner, removes its view and restores the
            // default status bar before dropping the reference.
            detachChild(it)
            it.view?.hideBanner()
            fullScreenView.removeView(router?.view)
            fullScreenView.setDefaultStatusBar()
            router = null
        }
    }
}
