package com.brivobex.data.loyalty.entity

/**
 * Represents an established loyalty connection between a user and a particular venue.
 *
 * @param venueId The target venue ID
 * @param venueName The name of the target venue
 * @param venueAddress The address of the target venue
 * @param venueLogo This venue's logo
 * @param count Number of units/shots consumed so far contributing towards a redemption
 * @param freeCoffee Number of free coffees available to be redeemed with this loyalty connection
 * @param threshold Total shots/units required for an individual redemption
 * @param type Type of loyalty connection
 * @param distance Distance from the user
 */
data class LoyaltyEntity(
        val venueId: Int,
        val venueName: String,
        val venueAddress: String,
        val venueLogo: String,
        val count: Int,
        val freeCoffee: Int,
        val threshold: Int,
        val type: String,
        val distance: Double,
        val name: String?,
        val iconImage: String? = null,
        val loyaltyType: String? = null
) {

    // Field-based hash, consistent with the generated equals
    override fun hashCode(): Int = arrayOf<Any?>(venueId, venueName, venueAddress, venueLogo, count, freeCoffee,
            threshold, type, distance, name, iconImage, loyaltyType).contentHashCode()
}
