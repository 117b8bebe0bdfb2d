/*
 * Logs a top_up event with no parameters, or nothing when AppsFlyerInitializer.init has not run.
 */
package analytics

import com.appsflyer.AppsFlyerLib

/**
 * Attribution of a request to top up the user's balance.
 */
object TopupTracking {

    fun trackTopup() {
        val context = AppsFlyerInitializer.context ?: return
        AppsFlyerLib.getInstance().logEvent(context, "top_up", emptyMap())
    }
}
