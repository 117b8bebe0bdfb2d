/*
 * Keeps the context that init stores and logs the push-open event with it.
 */
package analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * The app's AppsFlyer events beyond the SDK's start: it keeps the application context that the
 * events are logged with.
 */
object AppsFlyerInitializer {

    internal var context: Context? = null
        private set

    fun init(context: Context) {
        // Stores the application context, so an activity passed in is not kept alive.
        this.context = context.applicationContext
    }

    /** An opened push notification, as AppsFlyer's re-engagement event. */
    fun trackNotificationOpen() {
        // Nothing is logged until init has run.
        context?.let { AppsFlyerLib.getInstance().logEvent(it, "af_opened_from_push_notification", null) }
    }
}
