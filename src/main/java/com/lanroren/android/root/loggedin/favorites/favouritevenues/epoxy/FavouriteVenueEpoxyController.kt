/*
 * Epoxy controller for the favourites list. setFavouriteVenues stores a new list and requests a
 * rebuild. buildModels then emits one row model per venue, keyed by venue id, or a single
 * empty-state model when the list is empty. Both constructor listeners are given to every row.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy

import com.airbnb.epoxy.EpoxyController
import com.brivobex.data.venue.entity.VenueEntity

/**
 * [EpoxyController] for the favourites screen
 */
class FavouriteVenueEpoxyController(
    private val venueSelectedListener: (VenueEntity) -> Unit,
    private val unfavouritedListener: (VenueEntity) -> Unit
) : EpoxyController() {

    /**
     * List of all the favourite venues shown on the screen
     */
    private var favouriteVenues = listOf<VenueEntity>()

    override fun buildModels() {
        if (favouriteVenues.isNotEmpty()) {
            favouriteVenues.forEach { favouriteVenue ->
                val model = FavouriteVenueBaseModel_()

                // Venue ids let Epoxy match rows across rebuilds, so only changed rows rebind.
                model.id(favouriteVenue.id)
                model.venue(favouriteVenue)
                model.showFavouriteIcon(true)
                model.showSeparator(true)
                model.unfavouritedListener(unfavouritedListener)
                model.listener(venueSelectedListener)

                add(model)
            }
        } else {
            // An empty list yields exactly one model, and no venue rows.
            buildEmptyState()
        }
    }

    /**
     * Only this setter changes the list. Requesting a build makes buildModels read the new list on
     * the next pass.
     */
    fun setFavouriteVenues(favouriteVenues: List<VenueEntity>) {
        this.favouriteVenues = favouriteVenues
        requestModelBuild()
    }

    companion object {
        /**
         * Margin on the left/right end of each row.
         */
        const val EDGE_MARGIN = 12
    }

    private fun buildEmptyState() {
        add(
                FavouriteVenueEmptyStateModel().apply {
                    // A fixed id keeps the empty state's identity stable across rebuilds.
                    id("favouriteVenueEmptyState")
                }
        )
    }
}
