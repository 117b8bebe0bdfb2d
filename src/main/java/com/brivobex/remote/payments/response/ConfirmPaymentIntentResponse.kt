/*
 * Response model with a single required, non-null String property x.
 */
package com.brivobex.remote.payments.response

data class ConfirmPaymentIntentResponse(
    val x: String
)
