/*
 * Loyalty payload pairing two loyalty entities, one current and one future.
 */
package com.brivobex.remote.order.response

import com.brivobex.data.loyalty.entity.LoyaltyEntity

data class Loyalty(
    val current: LoyaltyEntity,
    val future: LoyaltyEntity
)
