/*
 * A single ad item; only source is required, while size, action, promotions, venue and popup slide
 * default to null.
 */
package com.brivobex.data.ads.entity

import com.brivobex.data.venue.entity.VenueEntity

data class AdEntity(val action: String? = null,
                    val height: Int? = null,
                    val source: String,
                    val width: Int? = null,
                    val promotions: List<PromotionEntity>? = null,
                    val venue: VenueEntity? = null,
                    val popUpSlide: PopUpAdItem? = null)
