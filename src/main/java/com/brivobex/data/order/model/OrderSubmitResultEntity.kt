package com.brivobex.data.order.model

import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.loyalty.entity.LoyaltyEntity

/**
 * Equality compares all fields, but hashCode is identity-based, so two equal results can hash
 * differently; don't rely on them as map or set keys.
 */
data class OrderSubmitResultEntity(
    val statusCode: Int? = 0,
    val statusMessage: String? = null,
    val order: OrderEntity,
    val ads: AdGroupEntity? = null,
    val current: LoyaltyEntity? = null,
    val future: LoyaltyEntity? = null,
    val piId: String? = null,
    val piClientSecret: String? = null,
    val pmId: String? = null,
    val checkoutUrl: String? = null,
    val returnPath: String? = null,
    val successUrl: String? = null,
    val pendingPaymentCheckoutUrl: String? = null,
    val pendingPaymentReturnPath: String? = null,
    val pendingPaymentSuccessUrl: String? = null,
) {
    // Identity-based hash, not derived from the fields.
    override fun hashCode(): Int = super.hashCode()
}
