/*
 * Builds the venue info list from two optional inputs. A loyalty card comes first when a loyalty
 * is set. When a venue is set, hours and address rows follow, plus a contact row if the phone is
 * not blank. Each setter stores its value and requests a rebuild, so the two can arrive in any
 * order. Address and contact taps are forwarded to the constructor lambdas.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy

import com.airbnb.epoxy.EpoxyController
import com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy.VenueHoursModel
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.venue.entity.VenueEntity

/**
 * Venue info epoxy controller
 *
 * @property addressListener address event listener.
 * @property contactListener contact event listener.
 */
class VenueInfoEpoxyController(
    private val addressListener: () -> Unit,
    private val contactListener: () -> Unit
) : EpoxyController() {

    private var loyalty: LoyaltyEntity? = null

    private var venue: VenueEntity? = null

    override fun buildModels() {
        val loyalty = this.loyalty
        if (loyalty != null) {
            // Fixed ids let Epoxy match models across rebuilds, so a new loyalty updates the
            // existing card instead of adding another.
            add(
                LoyaltyModel()
                    .loyalty(loyalty)
                    .id("loyalty")
                    .onBoundListener { _, _, _ ->

                    }
            )
        }

        val venue = this.venue
        if (venue != null) {
            add(
                VenueHoursModel()
                    .id("venueHours")
                    .setVenue(venue)
            )

            add(
                AddressModel()
                    .id("venueAddress")
                    .venue(venue)
                    .clickListener { addressListener() }
            )

            // A blank or whitespace-only phone leaves out the contact row, so there is never an
            // empty number to dial.
            if (!venue.phone.isBlank()) {
                add(
                    ContactModel()
                        .id("venueContact")
                        .venue(venue)
                        .clickListener { contactListener() }
                )
            }
        }
    }

    fun setLoyalty(loyalty: LoyaltyEntity?) {
        this.loyalty = loyalty
        requestModelBuild()
    }

    fun setVenue(venue: VenueEntity?) {
        this.venue = venue
        requestModelBuild()
    }
}
