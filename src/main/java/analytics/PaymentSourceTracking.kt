/*
 * Logs the add-payment-info event with success set to true, or nothing when
 * AppsFlyerInitializer.init has not run.
 */
package analytics

import com.appsflyer.AppsFlyerLib

/**
 * Attribution of a change to the user's saved payment sources.
 */
object PaymentSourceTracking {

    fun trackUpdated() {
        val context = AppsFlyerInitializer.context ?: return
        AppsFlyerLib.getInstance().logEvent(context, "af_add_payment_info", mapOf("af_success" to true))
    }
}
