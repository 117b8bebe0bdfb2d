/*
 * Turns a LoyaltyResponse into a LoyaltyAggregate by building one LoyaltyEntity per loyalties
 * entry from its venue and loyalty fields, keeping their order. An empty list yields an empty
 * aggregate.
 */
package com.brivobex.remote.loyalty.response

import com.brivobex.data.loyalty.entity.LoyaltyAggregate
import com.brivobex.data.loyalty.entity.LoyaltyEntity

object LoyaltyResponseMapper {
    fun map(from:LoyaltyResponse):LoyaltyAggregate{
        val list = from.loyalties.map {
            // iconImage is the first image's url, or null when images is null or empty.
            LoyaltyEntity(
                venueId = it.venue.id,
                venueName = it.venue.name,
                venueAddress = it.venue.address.toString(),
                venueLogo = it.venue.avatarImage,
                count = it.loyalty.count,
                freeCoffee = it.loyalty.freeCoffee,
                threshold = it.loyalty.threshold,
                type = it.loyalty.type,
                distance = it.venue.location.distance,
                name = it.loyalty.name,
                iconImage = it.loyalty.images?.firstOrNull()?.url,
                loyaltyType = it.type
            )
        }
        return LoyaltyAggregate(venueLoyalty = list)
    }

}
