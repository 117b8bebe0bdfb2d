/*
 * Turns a received Slide into an AdEntity, passing action, size, source and pop-up through
 * unchanged and converting promotions and vendor to data-layer types.
 */
package com.brivobex.remote.ads.response

import com.brivobex.data.ads.entity.AdEntity
import com.brivobex.data.ads.entity.PromotionEntity
import com.brivobex.data.venue.entity.VenueEntity

object SlidesMapper {
    fun map(from: Slide) =
        AdEntity(
            from.action,
            from.height,
            from.source,
            from.width,
            from.promotions?.map {
                // Passes name, title, subtitle in that order, which differs from Promotion's
                // declared field order.
                PromotionEntity(
                    it.name,
                    it.title,
                    it.subtitle
                )
            },
            from.vendor?.let {
                // A null vendor gives a null venue; loyalty promotions come from the slide itself,
                // and distance becomes a string.
                VenueEntity(
                    id = it.id,
                    location = com.brivobex.data.venue.entity.Location(it.location.distance.toString()),
                    name = it.name,
                    loyaltyPromotions = from.loyaltyPromotions?.toMutableList(),
                    tags = it.tags.toMutableList()
                )
            },
            from.popUp
        )
}
