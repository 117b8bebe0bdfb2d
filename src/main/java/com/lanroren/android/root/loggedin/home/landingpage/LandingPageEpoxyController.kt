/*
 * Turns the landing page's state into Epoxy models. Each data setter stores a value and requests a
 * rebuild, while the listener setters only store callbacks for later builds. buildModels follows a
 * fixed priority: a full loader, then an optional header, then a venue loader, an empty state or
 * one row per venue. Loyalty for each row comes from the per-venue map filled by setLoyalty, and
 * falls back to data carried by the venue itself.
 */
package com.lanroren.android.root.loggedin.home.landingpage

import com.airbnb.epoxy.EpoxyController
import com.brivobex.data.ads.entity.PromotionEntity
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.venue.entity.Loyalty
import com.brivobex.data.venue.entity.VenueEntity
import loader.loaderModel
import venue.venueItemModel

class LandingPageEpoxyController : EpoxyController() {

    private var isLoading = false
    private var isVenueLoading = false
    private var title = ""
    private var duration = ""
    private var heading = ""
    private var bannerUrl: String? = null
    private var venues = emptyList<VenueEntity>()
    private var loyalty = emptyMap<Int, LoyaltyEntity>()
    private var showEmptyState = false
    private var onVenueSelected: (VenueEntity, List<PromotionEntity>) -> Unit = { _, _ -> }
    private var onVenueFavourited: (VenueEntity) -> Unit = { }
    private var onBrowseAllVenuesClicked: () -> Unit = {}

    fun setLandingPageData(
        banner: String?,
        title: String,
        duration: String,
        heading: String
    ) {
        this.bannerUrl = banner
        this.title = title
        this.duration = duration
        this.heading = heading
        requestModelBuild()
    }

    fun setVenues(venues: List<VenueEntity>) {
        this.venues = venues
        requestModelBuild()
    }

    fun setLoyalty(loyalty: List<LoyaltyEntity>) {
        // Keyed by venueId; if two entries share a venue, the later one in the list wins.
        this.loyalty = loyalty.associateBy { it.venueId }
        requestModelBuild()
    }

    fun setLoading(loading: Boolean) {
        this.isLoading = loading
        requestModelBuild()
    }

    fun setVenueLoading(loading: Boolean) {
        this.isVenueLoading = loading
        requestModelBuild()
    }

    /**
     * Listener setters don't request a build, so a new callback reaches the models only at the
     * next rebuild caused by a data change.
     */
    fun setVenueFavouritedListener(listener: (VenueEntity) -> Unit) {
        this.onVenueFavourited = listener
    }

    fun setVenueSelectedListener(listener: (VenueEntity, List<PromotionEntity>) -> Unit) {
        this.onVenueSelected = listener
    }

    fun setEmptyState(show: Boolean) {
        this.showEmptyState = show
        requestModelBuild()
    }

    fun setBrowseAllVenuesClickedListener(listener: () -> Unit) {
        this.onBrowseAllVenuesClicked = listener
    }

    private fun getLoyalty(venue: VenueEntity): LoyaltyEntity? {
        // For example, a venue with id 7 gets the map entry for venueId 7 if there is one;
        // otherwise it gets its first loyalty promotion converted, or null when it has none.
        return loyalty[venue.id] ?: venue.loyaltyPromotions?.firstOrNull()?.toLoyaltyEntity()
    }

    override fun buildModels() {
        // The main loader replaces everything, including the header, and ends the build.
        if (isLoading) {
            loaderModel {
                id("main_loading")
            }
            return
        }

        // Show header if we have data
        if (title.isNotEmpty() || duration.isNotEmpty() || heading.isNotEmpty()) {
            // A banner URL alone doesn't count, so with all three texts empty the header is
            // skipped even when bannerUrl is set.
            headerModel {
                id("header")
                bannerUrl(bannerUrl)
                title(title)
                duration(duration)
                heading(heading)
            }
        }

        // From here on, the header stays above whichever single state follows.
        if (isVenueLoading) {
            loaderModel {
                id("venue_loading")
            }
            return
        }

        // The empty state wins over venues, so any stored venues stay hidden while it is set.
        if (showEmptyState) {
            emptyStateModel {
                id("empty")
                onBrowseAllClicked(onBrowseAllVenuesClicked)
            }
            return
        }

        venues.forEach { venue ->
            venueItemModel {
                // The venue id becomes the model id, so venues in the list need distinct ids.
                id(venue.id)
                venue(venue)
                loyalty(getLoyalty(venue))
                edgeMargin(16)
                onVenueSelected(onVenueSelected)
                onFavourited(onVenueFavourited)
            }
        }
    }
}
