/*
 * Wraps a list of loyalty promotion entities under one field.
 */
package com.brivobex.remote.venue.response

import com.brivobex.data.venue.entity.LoyaltyPromotionEntity

data class LoyaltyPromotionsResponse(
    val loyaltyPromotions: List<LoyaltyPromotionEntity>
)
