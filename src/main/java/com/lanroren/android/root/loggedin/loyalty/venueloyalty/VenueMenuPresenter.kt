/*
 * Shows a venue menu child router inside a full-screen container on top of the venue loyalty
 * screen. showVenueMenu builds the child from a VenueEntity that carries only the venue id, adds
 * its view to fullScreenView and attaches it. hideVenueMenu reverses those steps and restores the
 * status bar. The single venueMenu field is the state the two methods share, so at most one menu
 * is attached at a time.
 */
package com.lanroren.android.root.loggedin.loyalty.venueloyalty

import com.uber.rib.core.ViewRouter
import android.view.ViewGroup
import core.restoreStatusBar
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuRouter
import com.brivobex.data.venue.entity.VenueEntity

class VenueLoyaltyRouter(
    view: VenueLoyaltyView,
    interactor: VenueLoyaltyPresenter,
    component: VenueLoyaltyBuilder.VenueLoyaltyComponent,
    private val fullScreenView: ViewGroup,
    private val venueMenuBuilder: VenueMenuBuilder
) : ViewRouter<VenueLoyaltyView, VenueLoyaltyPresenter>(view, interactor, component) {

    private var venueMenu: VenueMenuRouter? = null

    /**
     * Any venue menu still shown is taken down when willDetach() runs; with none shown this only calls
     * super.
     */
    override fun willDetach() {
        super.willDetach()
        hideVenueMenu()
    }

    fun showVenueMenu(venueId: Int) {
        // Any menu already shown is torn down first, so a second call, even with the same id,
        // replaces it with a freshly built router.
        hideVenueMenu()
        venueMenu = venueMenuBuilder.buildRouter(
            fullScreenView,
            VenueEntity(id = venueId)
        )
        fullScreenView.addView(venueMenu?.view)
        attachChild(venueMenu!!)
    }

    fun hideVenueMenu() {
        venueMenu?.let {
            detachChild(it)
            fullScreenView.removeView(venueMenu?.view)
            fullScreenView.restoreStatusBar()
            // Clearing the field lets a repeated hideVenueMenu call do nothing.
            venueMenu = null
        }
    }
}
