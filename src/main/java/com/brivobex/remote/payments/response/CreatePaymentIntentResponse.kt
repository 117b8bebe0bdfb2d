/*
 * Only requires_action is required; the three id and secret fields default to null.
 */
package com.brivobex.remote.payments.response

data class CreatePaymentIntentResponse(
    val requires_action: Boolean,
    val pi_id: String? = null,
    val pi_client_secret: String? = null,
    val pm_id: String? = null,
)
