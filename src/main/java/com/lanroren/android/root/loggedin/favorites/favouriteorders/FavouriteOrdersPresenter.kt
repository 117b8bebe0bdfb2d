/*
 * Routes the favourite orders screen and lays a venue menu child over the full-screen container.
 * It saves the status bar state before showing the menu and restores that state when the menu is
 * hidden or the router detaches.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders

import android.view.ViewGroup
import com.uber.rib.core.ViewRouter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuRouter
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.venue.entity.VenueEntity
import app.core.Background
import core.applyStatusBar
import core.getCurrentStatusBar
import core.isTransparentStatusBar
import core.setTransparentStatusBar

class FavouriteOrdersPresenter(
    view: FavouriteOrdersView,
    private val fullScreenView: ViewGroup,
    interactor: FavouriteOrdersInteractor,
    component: FavouriteOrdersFactory.FavouriteOrdersComponent,
    private val venueMenuBuilder: VenueMenuBuilder,
) : ViewRouter<FavouriteOrdersView, FavouriteOrdersInteractor>(view, interactor, component) {
    private var venueMenu: VenueMenuRouter? = null
    private var savedLayoutParams: Background? = null
    private var wasFullScreen = false

    override fun willDetach() {
        super.willDetach()
        hideVenueMenu()
    }

    fun showVenueMenu(venue: VenueEntity, favouriteOrder: FavouriteOrderEntity) {
        // Only one venue menu can be shown at a time, so repeated calls while one is shown do
        // nothing.
        if (venueMenu != null) return

        venueMenu = venueMenuBuilder.buildRouter(fullScreenView, venue, favouriteOrder = favouriteOrder)
        // These are captured before setTransparentStatusBar below, so they describe the state to
        // return to.
        savedLayoutParams = fullScreenView.getCurrentStatusBar()
        wasFullScreen = fullScreenView.isTransparentStatusBar()
        fullScreenView.addView(venueMenu?.view)
        fullScreenView.setTransparentStatusBar()
        attachChild(venueMenu!!)
    }

    fun hideVenueMenu() {
        val menu = venueMenu
        if (menu == null) return

        detachChild(menu)
        // If the bar was transparent before the menu opened, it is set transparent again.
        // Otherwise the saved state is reapplied, and nothing is applied if none was saved.
        if (wasFullScreen) {
            wasFullScreen = false
            fullScreenView.setTransparentStatusBar()
        } else {
            savedLayoutParams?.let { fullScreenView.applyStatusBar(it) }
        }
        fullScreenView.removeView(venueMenu?.view)
        venueMenu = null
    }
}
