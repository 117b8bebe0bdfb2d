/*
 * Holds a venue's loyalty reward settings and converts them into a loyalty storage entity,
 * supplying fixed values for fields it lacks.
 */
package com.brivobex.data.venue.entity

import com.brivobex.data.loyalty.entity.LoyaltyEntity

data class Loyalty(
    val productGroup: String,
    val threshold: Int,
    val images: List<Image>? = null,
    val name: String? = null,
    val type: String = ""
) {
    fun toLoyaltyEntity(): LoyaltyEntity {
        // A null name becomes "coffee"; only the first image's url is kept, or null when images
        // are null or empty.
        return LoyaltyEntity(
            0,
            "",
            "",
            "",
            0,
            -1,
            threshold,
            productGroup,
            0.0,
            name ?: "coffee",
            images?.firstOrNull()?.url,
            type
        )
    }
}
