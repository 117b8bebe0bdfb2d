/*
 * Holds one app-events logger, null until init creates it.
 */
package analytics

import android.content.Context
import com.facebook.appevents.AppEventsLogger

/**
 * Facebook app events after the SDK's settings are made: the logger that the app's events go
 * through.
 */
object FacebookInitializer {

    var logger: AppEventsLogger? = null
        private set

    fun init(context: Context) {
        // Each call replaces the logger with a new one for the given context.
        logger = AppEventsLogger.newLogger(context)
    }
}
