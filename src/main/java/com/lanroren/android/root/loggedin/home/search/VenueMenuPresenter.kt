/*
 * Routes the search screen and overlays at most one venue menu child in fullScreenView.
 * showVenueMenu builds, adds and attaches a new menu router; hideVenueMenu undoes that, hides the
 * banner and restores the dark status bar colour. Detaching the router clears any menu left open.
 */
package com.lanroren.android.root.loggedin.home.search

import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuRouter
import com.brivobex.data.venue.entity.VenueEntity
import util.setStatusBarColor2
import com.uber.rib.core.ViewRouter

class VenueMenuPresenter(
    view: SearchView,
    interactor: SearchFragment,
    component: SearchViewBuilder.Component,
    private val fullScreenView: ViewGroup,
    private val venueMenuBuilder: VenueMenuBuilder
) : ViewRouter<SearchView, SearchFragment>(view, interactor, component) {

    private var venueMenu: VenueMenuRouter? = null

    fun showVenueMenu(venue: VenueEntity) {
        // Closing any open menu first keeps only one child attached at a time.
        hideVenueMenu()
        venueMenu = venueMenuBuilder.buildRouter(fullScreenView, venue)
        fullScreenView.addView(venueMenu?.view)
        attachChild(venueMenu!!)
    }

    fun hideVenueMenu() {
        if (venueMenu == null) return
        detachChild(venueMenu!!)
        venueMenu?.view?.hideBanner()
        fullScreenView.removeView(venueMenu?.view)
        fullScreenView.setStatusBarColor2(R.color.bg_primaryDark)
        venueMenu = null
    }

    /**
     * Clears any menu still shown when the router detaches.
     */
    override fun willDetach() {
        super.willDetach()
        hideVenueMenu()
    }
}
