/*
 * Builds the JSON pieces of Google Pay requests, and each call returns a new JSONObject that the
 * caller may extend. baseCardPaymentMethod adds to the card method the tokenization that a payment
 * needs, while isReadyToPayRequest sends the card method without it. The tokenization part depends
 * only on the GatewayType passed in.
 */
package wallet

import config.BuildConfigHolder
import config.BuildConfigKey
import gateway.GatewayType
import org.json.JSONArray
import org.json.JSONObject

/**
 * The parts of a Google Pay payment data request that do not depend on the order: the API
 * version, the accepted cards with the gateway that tokenizes them, and the merchant.
 */
object GooglePayHelperUtils {

    /**
     * API version 2.0 is the version pair that both kinds of request start from.
     */
    fun paymentDataRequestBuilder(): JSONObject = JSONObject()
        .put("apiVersion", 2)
        .put("apiVersionMinor", 0)

    fun baseCardPaymentMethod(gatewayType: GatewayType): JSONObject = cardPaymentMethod()
        .put("tokenizationSpecification", tokenization(gatewayType))

    /** Asks whether the wallet can pay with one of the accepted cards. */
    fun isReadyToPayRequest(): JSONObject = paymentDataRequestBuilder()
        .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod()))

    /**
     * Cards are accepted with either auth method on the three listed networks; this object holds
     * no gateway details.
     */
    private fun cardPaymentMethod(): JSONObject = JSONObject()
        .put("type", "CARD")
        .put(
            "parameters", JSONObject()
                .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", JSONArray().put("AMEX").put("MASTERCARD").put("VISA"))
        )

    fun getMerchantInfo(): JSONObject = JSONObject()
        .put("merchantName", "BrivoBex")

    private fun tokenization(gatewayType: GatewayType): JSONObject {
        // A when expression must cover every GatewayType, so a new type will not compile until it
        // gets a case here.
        val parameters = when (gatewayType) {
            is GatewayType.Stripe -> JSONObject()
                .put("gateway", "stripe")
                .put("stripe:version", "2020-08-27")
                .put("stripe:publishableKey", gatewayType.publishableKey)
            // The two gateways without a key in their type read their merchant id from build
            // config, each under its own key.
            GatewayType.FatZebra -> JSONObject()
                .put("gateway", "fatzebra")
                .put("gatewayMerchantId", BuildConfigHolder.getValue(BuildConfigKey.FATZEBRA_USERNAME))
            GatewayType.Fdi -> JSONObject()
                .put("gateway", "firstdata")
                .put("gatewayMerchantId", BuildConfigHolder.getValue(BuildConfigKey.FATZEBRA_USERNAME_FDI))
        }
        // Wraps the gateway parameters in the PAYMENT_GATEWAY form that the
        // tokenizationSpecification field holds.
        return JSONObject().put("type", "PAYMENT_GATEWAY").put("parameters", parameters)
    }
}
