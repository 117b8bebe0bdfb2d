package com.lanroren.android.root.loggedin.loyalty.venueloyalty

import F6.E_2
import android.view.ViewGroup
import core.restoreStatusBar
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuRouter
import com.brivobex.data.venue.entity.VenueEntity

class VenueMenuPresenter(
    view: VenueLoyaltyView,
    interactor: VenueLoyaltyPresenter,
    component: VenueLoyaltyBuilder.VenueLoyaltyComponent,
    private val fullScreenView: ViewGroup,
    private val venueMenuBuilder: VenueMenuBuilder
) : E_2<VenueLoyaltyView, VenueLoyaltyPresenter, VenueLoyaltyBuilder.VenueLoyaltyComponent>(view, interactor, component) {

    private var venueMenu: VenueMenuRouter? = null

    /**
     * Any venue menu still shown is taken down when p() runs; with none shown this only calls
     * super.
     */
    override fun p() {
        super.p()
        hideVenueMenu()
    }

    fun showVenueMenu(venueId: Int) {
        venueMenu = venueMenuBuilder.build(
            fullScreenView,
            VenueEntity(favoriteId = venueId)
        )
        fullScreenView.addView(venueMenu?.q())
        a(venueMenu!!)
    }

    fun hideVenueMenu() {
        // A null venueMenu means nothing is shown, so extra calls do nothing; clearing it on line
        // 40 keeps that true.
        venueMenu?.let {
            e(it)
            fullScreenView.removeView(venueMenu?.q())
            restoreStatusBar(fullScreenView)
            venueMenu = null
        }
    }
}
