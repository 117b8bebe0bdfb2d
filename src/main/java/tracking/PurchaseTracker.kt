/*
 * Sends every purchase action as one New Relic custom event type, told apart by its action
 * attribute: checkout, purchase or paid.
 */
package tracking

import com.newrelic.agent.android.NewRelic

/**
 * Checkout and purchase events for the app's monitoring (New Relic custom events).
 */
object PurchaseTracker {
    private const val EVENT = "PurchaseEvent"

    fun logCheckout() {
        NewRelic.recordCustomEvent(EVENT, mapOf<String, Any>("action" to "checkout"))
    }

    /** One purchase: its total, and each item's price and quantity, in the order's item order. */
    fun logPurchase(orderId: String, total: Double, prices: List<Double>, quantities: List<Int>) {
        // Item lists are summed rather than sent one by one: quantities [2, 1] and prices [4.5,
        // 3.0] record items 3 and itemsTotal 7.5, and empty lists record 0.
        NewRelic.recordCustomEvent(
            EVENT,
            mapOf<String, Any>(
                "action" to "purchase", "orderId" to orderId, "total" to total,
                "items" to quantities.sum(), "itemsTotal" to prices.sum()
            )
        )
    }

    /**
     * Records only the paid total, with no order id.
     */
    fun trackPurchase(total: Double) {
        NewRelic.recordCustomEvent(EVENT, mapOf<String, Any>("action" to "paid", "total" to total))
    }
}
