/*
 * Records a single New Relic custom event type, MenuEvent, whose action attribute names what
 * happened.
 */
package common

import com.newrelic.agent.android.NewRelic

/**
 * Menu events for the app's monitoring (New Relic custom events).
 */
object MenuEvents {
    /** A menu item was confirmed with its chosen options. */
    fun onItemConfirmed() {
        NewRelic.recordCustomEvent("MenuEvent", mapOf<String, Any>("action" to "item_confirmed"))
    }
}
