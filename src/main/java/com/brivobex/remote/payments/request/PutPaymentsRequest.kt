/*
 * Bundles optional payment fields, each nullable and null by default, so callers use named
 * arguments to set only the fields they need.
 */
package com.brivobex.remote.payments.request

data class PutPaymentsRequest(
    val paymentMethodType: String? = null,
    val paymentSourceId: String? = null,
    val amount: Int? = null,
    val nonce: String? = null,
    val planId: Int? = null,
    val payment: Payment? = null,
    val deviceId: String? = null,
    val channelId: String? = null,
)
