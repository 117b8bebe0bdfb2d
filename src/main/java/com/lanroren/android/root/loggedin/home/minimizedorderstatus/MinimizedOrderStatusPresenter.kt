/*
 * Routes the strip's one child, a venue menu laid over the full-screen container. Opening builds
 * the menu router, saves the current status bar style, makes the bar transparent, adds the menu
 * view and attaches the router. hideVenueMenu reverses each of those steps. The venueMenu field
 * enforces at most one open menu, and detaching this router closes any menu still open.
 */
package com.lanroren.android.root.loggedin.home.minimizedorderstatus

import com.uber.rib.core.ViewRouter
import android.view.ViewGroup
import app.core.Background
import core.applyStatusBar
import core.getCurrentStatusBar
import core.setTransparentStatusBar
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuRouter
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.venue.entity.VenueEntity
import com.jakewharton.rxrelay2.BehaviorRelay

class MinimizedOrderStatusPresenter(
        view: MinimizedOrderStatusView,
        interactor: MinimizedOrderStatusInteractor,
        component: MinimizedOrderStatusBuilder.Component,
        private val fullScreenView: ViewGroup,
        private val venueMenuBuilder: VenueMenuBuilder
) : ViewRouter<MinimizedOrderStatusView, MinimizedOrderStatusInteractor>(view, interactor, component) {

  /**
   * Replays the latest venue menu interactor to each new subscriber of VenueMenuEvents; only
   * showVenue pushes to it, and hiding the menu does not clear it.
   */
  private val selectionRelay = BehaviorRelay.create<VenueMenuFragment?>()
  private var venueMenu: VenueMenuRouter? = null
  // Status bar state saved while the venue menu covers the screen
  private var transitionState: Background? = null

  override fun willDetach() {
    super.willDetach()
    hideVenueMenu()
  }

  fun showActiveOrder(activeOrder: ActiveOrder) {
    // A call while a menu is open is ignored, so the first order or venue stays on screen.
    if (venueMenu != null) return
    venueMenu = venueMenuBuilder.buildRouter(
      fullScreenView,
      activeOrder.venue,
      activeOrder
    )
    // Read before setTransparentStatusBar so the saved style is the one in force before the menu
    // opened, which hideVenueMenu restores.
    transitionState = fullScreenView.getCurrentStatusBar()
    fullScreenView.setTransparentStatusBar()
    fullScreenView.addView(venueMenu?.view)
    attachChild(venueMenu!!)
  }

  fun showVenue(venue: VenueEntity) {
    if (venueMenu != null) return
    venueMenu = venueMenuBuilder.buildRouter(
      fullScreenView,
      venue
    )
    transitionState = fullScreenView.getCurrentStatusBar()
    fullScreenView.setTransparentStatusBar()
    fullScreenView.addView(venueMenu?.view)
    attachChild(venueMenu!!)
    // Unlike showActiveOrder, this path also publishes the child's interactor to VenueMenuEvents
    // subscribers.
    selectionRelay.accept(venueMenu!!.interactor)
  }

  fun hideVenueMenu() {
    // Returns at once when nothing is open, so willDetach can call this unconditionally.
    val venue = venueMenu ?: return
    detachChild(venue)
    transitionState?.let { fullScreenView.applyStatusBar(it) }
    transitionState = null
    venueMenu?.view?.hideBanner()
    fullScreenView.removeView(venueMenu?.view)
    // Clearing the field lets the next show call build a new menu.
    venueMenu = null
  }

  val VenueMenuEvents
    get() = selectionRelay
}
