package com.brivobex.remote.loyalty.response

import com.brivobex.data.loyalty.entity.LoyaltyAggregate
import com.brivobex.data.loyalty.entity.LoyaltyEntity

object LoyaltyResponseMapper {
    /**
     * Builds one LoyaltyEntity per entry of loyalties; loyalty_only is ignored.
     */
    fun map(from:LoyaltyResponse):LoyaltyAggregate{
        // An empty loyalties list yields an aggregate with an empty list.
        val list = from.loyalties.map {
            // The image URL is null when images is null or empty; fullAddress comes from
            // Address.toString().
            LoyaltyEntity(
                id = it.venue.id,
                name = it.venue.name,
                fullAddress = it.venue.address.toString(),
                avatarImageUrl = it.venue.avatarImage,
                count = it.loyalty.count,
                freeCoffee = it.loyalty.freeCoffee,
                threshold = it.loyalty.threshold,
                type = it.loyalty.type,
                distance = it.venue.location.distance,
                loyaltyType = it.loyalty.name,
                loyaltyImageUrl = it.loyalty.images?.firstOrNull()?.url,
                loyaltyCategory = it.type
            )
        }
        return LoyaltyAggregate(loyalties = list)
    }

}
