/*
 * Records a fixed breadcrumb name when the venue menu opens, with no attributes.
 */
package tracking

import com.newrelic.agent.android.NewRelic

/**
 * Steps of the user's session for the app's monitoring (New Relic breadcrumbs).
 */
object SessionTracker {
    fun onVenueMenuOpened() {
        NewRelic.recordBreadcrumb("venue_menu_opened")
    }
}
