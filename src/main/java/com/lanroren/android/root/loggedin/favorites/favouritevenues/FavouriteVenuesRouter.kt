package com.lanroren.android.root.loggedin.favorites.favouritevenues

import base.BasePresenter
import android.view.ViewGroup
import ui.setDefaultStatusBar
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuRouter
import com.brivobex.data.venue.entity.VenueEntity

class FavouriteVenuesRouter
constructor(
    view: FavouriteVenuesView,
    private val fullScreenView: ViewGroup,
    interactor: FavouriteVenuesInteractor,
    component: FavouriteVenuesBuilder.FavouriteVenuesSubComponent,
    private val venueMenuBuilder: VenueMenuBuilder
) : BasePresenter<FavouriteVenuesView, FavouriteVenuesInteractor,
        FavouriteVenuesBuilder.FavouriteVenuesSubComponent>(view, interactor, component) {

    // Clears any venue menu still attached when the view becomes ready. This does nothing if none
    // is shown.
    override fun onViewReady() {
        super.onViewReady()
        hideVenue()
    }

    private var router: VenueMenuRouter? = null

    fun showVenue(venue: VenueEntity) {
        router = venueMenuBuilder.build(fullScreenView, venue)
        fullScreenView.addView(router?.view)
        attachChild(router!!)
    }

    // Setting router back to null makes repeated calls do nothing, so hiding twice is harmless.
    fun hideVenue() {
        router?.let {
            detachChild(it)
            it.view?.hideBanner()
            fullScreenView.removeView(router?.view)
            fullScreenView.setDefaultStatusBar()
            router = null
        }
    }
}
