/*
 * Builds the Bundle for sending a batch of app events. createBundle sets the event type and
 * application id, and for custom app events it also stores the events as a JSON string under
 * "custom_events". buildCustomEventsArray filters the events, consulting isAutoLoggingEnabled once
 * for the whole batch. Each method checks CrashGuard first and passes any Throwable to
 * CrashGuard.handle, so failures yield null or false rather than propagating.
 */
package app.analytics2

import android.os.Bundle
import app.crashguard.CrashGuard
import app.eventfilter.EventFilter
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import org.json.JSONArray

object AppEventsBundler {
    private val TAG: String = AppEvents::class.java.simpleName

    @JvmStatic
    fun createBundle(eventType: AppEvents.EventType, applicationId: String, appEvents: List<AppEvent>): Bundle? {
        // While CrashGuard has this class disabled, no bundle is built.
        if (CrashGuard.isDisabled(AppEventsBundler::class.java)) {
            return null
        }
        try {
            val eventBundle = Bundle()
            eventBundle.putString("event", eventType.toString())
            eventBundle.putString("app_id", applicationId)
            if (AppEvents.EventType.CUSTOM_APP_EVENTS == eventType) {
                val eventsJsonArray: JSONArray = buildCustomEventsArray(appEvents, applicationId)!!
                // If the helper returns null, the !! throws, the catch below handles it, and the
                // method returns null. An empty array, for example when every event was implicit
                // and auto logging is off, also yields null.
                if (eventsJsonArray.length() == 0) {
                    return null
                }
                eventBundle.putString("custom_events", eventsJsonArray.toString())
            }
            return eventBundle
        } catch (e: Throwable) {
            CrashGuard.handle(e, AppEventsBundler::class.java)
        }
        return null
    }

    private fun buildCustomEventsArray(
        appEvents: List<AppEvent>,
        applicationId: String
    ): JSONArray? {
        if (CrashGuard.isDisabled(this)) {
            return null
        }
        try {
            val eventsArray = JSONArray()
            // toMutableList creates a new list, so EventFilter.filter can change it without
            // altering the caller's list.
            val events = appEvents.toMutableList()
            EventFilter.filter(events)
            val includeImplicitEvents = isAutoLoggingEnabled(applicationId)
            for (event in events) {
                // In effect, an event is skipped only when it is implicit and implicit logging is
                // off, and non-implicit events are always kept.
                if (event.isImplicit && (!event.isImplicit || !includeImplicitEvents)) {
                    continue
                }
                eventsArray.put(event.jsonObject)
            }
            return eventsArray
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
        }
        return null
    }

    private fun isAutoLoggingEnabled(applicationId: String): Boolean {
        if (CrashGuard.isDisabled(this)) {
            return false
        }
        try {
            val settings = FetchedAppSettingsManager.queryAppSettings(applicationId, false)
            // If no settings were fetched for the id, implicit logging counts as unsupported.
            return settings?.supportsImplicitLogging() ?: false
        } catch (e: Throwable) {
            CrashGuard.handle(e, this)
        }
        return false
    }
}
