/*
 * A closed set of three gateways: only Stripe carries data, its publishable key, so a when over
 * GatewayType can cover every case.
 */
package gateway

/**
 * The payment gateway that takes a card or wallet payment, as the payment config names it.
 */
sealed class GatewayType {
    object FatZebra : GatewayType()

    data class Stripe(val publishableKey: String) : GatewayType()

    object Fdi : GatewayType()
}
