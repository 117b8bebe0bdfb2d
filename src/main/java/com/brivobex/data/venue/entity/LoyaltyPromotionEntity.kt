/*
 * Describes a loyalty promotion tied to menu ids, with required images, name, group and threshold
 * and optional types.
 */
package com.brivobex.data.venue.entity

data class LoyaltyPromotionEntity(
    val images: List<Image>,
    val menuIds: List<Int>,
    val name: String,
    val productGroup: String,
    val threshold: Int,
    val type: String? = null,
    val loyaltyType: String? = null
)
