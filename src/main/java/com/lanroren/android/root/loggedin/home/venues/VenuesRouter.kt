/*
 * Routes the venues screen's child flows. The landing page and venue menu are placed over
 * everything in fullScreenView, the map is inserted at the back of homeView, and nearby venues
 * gets a router but no view here. Each show method builds a child router, adds its view and
 * attaches it. Each hide method detaches it, removes the view and clears the field so a later show
 * can rebuild. Opening the venue menu saves the status bar state, and dismissing it restores that
 * state.
 */
package com.lanroren.android.root.loggedin.home.venues

import android.view.ViewGroup
import com.uber.rib.core.ViewRouter
import com.lanroren.android.root.loggedin.home.HomeView
import com.lanroren.android.root.loggedin.home.landingpage.LandingPageBuilder
import com.lanroren.android.root.loggedin.home.landingpage.LandingPagePresenter
import com.lanroren.android.root.loggedin.home.landingpage.LandingPageView
import com.lanroren.android.root.loggedin.home.venues.map.MapBuilder
import com.lanroren.android.root.loggedin.home.venues.map.MapView
import com.lanroren.android.root.loggedin.home.venues.map.VenueMapRouter
import com.lanroren.android.root.loggedin.home.venues.nearbyvenues.NearbyVenuesBuilder
import com.lanroren.android.root.loggedin.home.venues.nearbyvenues.NearbyVenuesRouter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuRouter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuView
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.ads.entity.PromotionEntity
import com.brivobex.data.venue.entity.VenueEntity
import app.core.Background
import core.applyStatusBar
import core.getCurrentStatusBar
import core.isTransparentStatusBar
import core.setTransparentStatusBar
import com.jakewharton.rxrelay2.BehaviorRelay

class VenuesRouter(
    view: VenuesView,
    private val homeView: HomeView,
    private val fullScreenView: ViewGroup,
    interactor: VenuesInteractor,
    component: VenuesBuilder.VenuesComponent,
    private val nearbyVenuesBuilder: NearbyVenuesBuilder,
    private val venueMenuBuilder: VenueMenuBuilder,
    private val mapBuilder: MapBuilder,
    private val landingPageBuilder: LandingPageBuilder
) : ViewRouter<VenuesView, VenuesInteractor>(view, interactor, component) {

    /**
     * BehaviorRelay replays its latest value, so a subscriber arriving after showVenueMenu still
     * receives the open menu's interactor.
     */
    private val venueSelectionRelay: BehaviorRelay<Any> = BehaviorRelay.create()
    private var mapRouter: VenueMapRouter? = null
    private var nearbyVenuesRouter: NearbyVenuesRouter? = null
    private var venueMenuRouter: VenueMenuRouter? = null
    private var landingPageRouter: LandingPagePresenter? = null

    /**
     * Captured when a venue menu opens; isTransitionPending records whether the bar was
     * transparent then and is checked first on dismissal.
     */
    private var savedTransition: Background? = null
    private var isTransitionPending = false

    fun getVenueSelectionRelay(): BehaviorRelay<Any> {
        return venueSelectionRelay
    }

    /**
     * Any landing page still shown is removed when this router detaches.
     */
    override fun willDetach() {
        super.willDetach()
        hideLandingPage()
    }

    /** Landing Page **/

    fun showLandingPage(tag: String) {
        // Only one landing page exists at a time, so a second call returns here and its tag is
        // ignored.
        if (landingPageRouter != null) {
            return // already created
        }
        landingPageRouter = landingPageBuilder.createLandingPage(fullScreenView, tag, (interactor as VenuesInteractor).LandingPageListener())
        // make the status bar transparent
        fullScreenView.setTransparentStatusBar()
        // add landing page over everything else
        fullScreenView.addView(landingPageRouter?.view as LandingPageView?)
        // start the flow
        attachChild(landingPageRouter!!)
    }

    fun hideLandingPage() {
        // Returns at once when nothing is shown, so the call from willDetach does nothing in that
        // case; the field is cleared last so showLandingPage can build again.
        val landingPageRouter = landingPageRouter ?: return
        (landingPageRouter.view as? LandingPageView)?.playEnterAnimation()
        detachChild(landingPageRouter)
        fullScreenView.removeView(landingPageRouter.view)
        this.landingPageRouter = null
    }

    /** Map View **/

    fun showMap() {
        mapRouter = mapBuilder.buildRouter(fullScreenView)
        // Index 0 puts the map behind homeView's other children, although its builder receives
        // fullScreenView.
        homeView.addView(mapRouter?.view as MapView?, 0)
        attachChild(mapRouter!!)
    }

    fun hideMap() {
        val mapRouter = mapRouter ?: return
        (homeView.removeView(mapRouter.view as MapView?))
        detachChild(mapRouter)
        this.mapRouter = null
    }

    /** NearbyVenues **/

    fun showNearbyVenues() {
        nearbyVenuesRouter = nearbyVenuesBuilder.buildRouter()
        attachChild(nearbyVenuesRouter!!)
    }

    /** VenueMenu **/

    fun showVenueMenu(venue: VenueEntity, favouriteOrderEntity: FavouriteOrderEntity? = null, promotions: List<PromotionEntity> = emptyList()) {
        // Returns while a menu is open, dropping the new venue, favourite order and promotions.
        if (venueMenuRouter != null) { return }

        venueMenuRouter = venueMenuBuilder.buildRouter(fullScreenView, venue, favouriteOrder = favouriteOrderEntity, promotions = promotions)

        // remember the current status bar state
        fullScreenView.run {
            // Saved before the menu view is added, so dismissal can restore the bar to its earlier
            // state.
            savedTransition = getCurrentStatusBar()
            isTransitionPending = isTransparentStatusBar()
        }

        fullScreenView.addView(venueMenuRouter?.view as VenueMenuView?)
        attachChild(venueMenuRouter!!)

        // Publishes the new menu's interactor, cast to VenueMenuFragment, to venueSelectionRelay
        // subscribers.
        venueSelectionRelay.accept(venueMenuRouter?.interactor as VenueMenuFragment)
    }

    fun showVenueMenuById(venueId: Int) {
        if (venueMenuRouter != null) { return }

        // Builds the menu from a VenueEntity holding only the id, with no favourite order or
        // promotions, and emits nothing on venueSelectionRelay.
        venueMenuRouter = venueMenuBuilder.buildRouter(fullScreenView, VenueEntity(id = venueId))

        // remember the current status bar state
        fullScreenView.run {
            savedTransition = getCurrentStatusBar()
            isTransitionPending = isTransparentStatusBar()
        }

        fullScreenView.addView(venueMenuRouter?.view as VenueMenuView?)
        attachChild(venueMenuRouter!!)
    }

    fun dismissVenueMenu(withBanner: Boolean) {
        val venueMenuRouter = venueMenuRouter ?: return
        // detach the route and remove the view
        detachChild(venueMenuRouter)
        fullScreenView.run {
            // show the status bar
            when {
                // If the bar was transparent when the menu opened, it is made transparent again
                // and the flag cleared; otherwise any saved state is reapplied.
                isTransitionPending -> {
                    isTransitionPending = false
                    setTransparentStatusBar()
                }
                else -> {
                    savedTransition?.let { applyStatusBar(it) }
                }
            }
        }
        if (withBanner) {
            (venueMenuRouter.view as VenueMenuView?)?.hideBanner()
        }
        fullScreenView.removeView(venueMenuRouter.view as VenueMenuView?)
        // Cleared last so the guards in the next showVenueMenu or showVenueMenuById call do not
        // block it.
        this.venueMenuRouter = null
    }

}
