/*
 * Carries three payment provider names plus Stripe settings, which PaymentConfigResponseMapper
 * turns into gateway types.
 */
package com.brivobex.remote.config.response

import com.brivobex.data.config.Stripe

data class PaymentConfigResponse (
    val addCardPaymentProvider: String,
    val applePayPaymentProvider: String,
    val googlePayPaymentProvider: String,
    val stripe: Stripe
)
