package com.brivobex.data.order.model

import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.loyalty.entity.LoyaltyEntity

/**
 * Equality compares all fields, and hashCode is derived from the same fields, so two equal
 * results hash alike.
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
    // Field-based hash, consistent with equals.
    override fun hashCode(): Int = listOf(
        statusCode, statusMessage, order, ads, current, future, piId, piClientSecret, pmId,
        checkoutUrl, returnPath, successUrl, pendingPaymentCheckoutUrl, pendingPaymentReturnPath,
        pendingPaymentSuccessUrl,
    ).hashCode()
}
