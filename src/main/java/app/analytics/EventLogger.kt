/*
 * Passes events on implicitly to the Facebook internal app events logger, but only events whose
 * name contains "gps" and only in processes picked by the sampling flag; every other call is
 * dropped.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.facebook.appevents.InternalAppEventsLogger
import kotlin.random.Random

class EventLogger(context: Context) {

    companion object {
        // Decided once per process: gps events are logged with a probability of 1/10^4.
        private val sampled = Random.nextDouble() <= 1e-4
    }

    private val logger = InternalAppEventsLogger(context)

    private fun isGpsEvent(eventName: String?): Boolean {
        // A null name counts as not a gps event.
        return eventName?.contains("gps") ?: false
    }

    fun logEvent(eventName: String?, params: Bundle?) {
        if (sampled && isGpsEvent(eventName)) {
            logger.logEventImplicitly(eventName, params)
        }
    }

}
