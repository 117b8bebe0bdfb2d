package com.brivobex.remote.config.response

import gateway.ErrorMapper
import com.brivobex.data.config.PaymentConfigEntity

object PaymentConfigResponseMapper {

    // Any provider other than "fatzebra" maps to the keyed gateway.
    private fun toGatewayType(provider: String, pk: String): ErrorMapper = when {
        provider == "fatzebra" -> ErrorMapper.Fatzebra
        // This branch yields the same result as else, so unknown providers behave like "stripe".
        provider == "stripe" -> ErrorMapper.Keyed(pk)
        else -> ErrorMapper.Keyed(pk)
    }

    /**
     * All three gateways get the same publishable key, so a provider change only swaps Fatzebra
     * versus keyed.
     */
    fun map(from: PaymentConfigResponse): PaymentConfigEntity = PaymentConfigEntity(
        toGatewayType(from.addCardPaymentProvider, from.stripe.publishableKey),
        toGatewayType(from.applePayPaymentProvider, from.stripe.publishableKey),
        toGatewayType(from.googlePayPaymentProvider, from.stripe.publishableKey),
        from.stripe
    )
}
