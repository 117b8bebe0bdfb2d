/*
 * Carries the place-order result: a required status, nullable ads, loyalty and pendingPayment with
 * no default, and string fields defaulting to null.
 */
package com.brivobex.remote.order.response

import com.brivobex.remote.Status

data class PlaceOrderResponse(
    val ads: Ads?,
    val loyalty: Loyalty?,
    val orderId: String? = null,
    val status: Status,
    val pi_id: String? = null,
    val pi_client_secret: String? = null,
    val pm_id: String? = null,
    val checkout_url: String? = null,
    val return_path: String? = null,
    val success_url: String? = null,
    val pendingPayment: PendingPayment?,
)
