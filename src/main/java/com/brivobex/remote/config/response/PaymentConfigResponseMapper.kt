package com.brivobex.remote.config.response

import gateway.GatewayType
import com.brivobex.data.config.PaymentConfigEntity

object PaymentConfigResponseMapper {

    // Any provider other than "fatzebra" maps to the Stripe gateway.
    private fun toGatewayType(provider: String, pk: String): GatewayType = when {
        provider == "fatzebra" -> GatewayType.FatZebra
        // This branch yields the same result as else, so unknown providers behave like "stripe".
        provider == "stripe" -> GatewayType.Stripe(pk)
        else -> GatewayType.Stripe(pk)
    }

    /**
     * All three gateways get the same publishable key, so a provider change only swaps FatZebra
     * versus Stripe.
     */
    fun map(from: PaymentConfigResponse): PaymentConfigEntity = PaymentConfigEntity(
        toGatewayType(from.addCardPaymentProvider, from.stripe.publishableKey),
        toGatewayType(from.applePayPaymentProvider, from.stripe.publishableKey),
        toGatewayType(from.googlePayPaymentProvider, from.stripe.publishableKey),
        from.stripe
    )
}
