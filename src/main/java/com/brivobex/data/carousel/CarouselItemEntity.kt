/*
 * Describes one carousel entry: display text, image, action string and coordinates.
 */
package com.brivobex.data.carousel

import com.brivobex.data.venue.entity.Loyalty
import com.brivobex.data.venue.entity.Tag

data class CarouselItemEntity(
    val action: String,
    val image: String,
    val lat: Double,
    val lon: Double,
    val subtitle: String,
    val title: String,
    val distance: String? = null,
    val tags: List<Tag>? = null,
    val footnote: String? = null,
    val loyaltyPromotions : List<Loyalty>? = null
)
