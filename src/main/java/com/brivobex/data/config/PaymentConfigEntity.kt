package com.brivobex.data.config

import payment.ErrorMapper

/**
 * Each payment provider has its own ErrorMapper, and Stripe settings are kept separately.
 */
data class PaymentConfigEntity(
    val addCardPaymentProvider: ErrorMapper,
    val applePayPaymentProvider: ErrorMapper,
    val googlePayPaymentProvider: ErrorMapper,
    val stripe: Stripe
)
