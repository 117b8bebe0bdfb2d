package com.brivobex.data.config

import gateway.GatewayType

/**
 * Each payment provider has its own GatewayType, and Stripe settings are kept separately.
 */
data class PaymentConfigEntity(
    val addCardPaymentProvider: GatewayType,
    val applePayPaymentProvider: GatewayType,
    val googlePayPaymentProvider: GatewayType,
    val stripe: Stripe
)
