/*
 * Only namespaces the listener interface. Both methods have defaults, so a listener that just
 * wants back presses overrides onBackPressed alone and never blocks others through
 * shouldHandleEvents.
 */
package events

/**
 * Holds the listener type through which AndroidEventsService hands the activity's events to the
 * attached screens.
 */
object AndroidEvents {

    interface AndroidEventsListener {
        /**
         * Returns true when the back press was consumed, so no earlier listener and not the
         * activity sees it.
         */
        fun onBackPressed(): Boolean = false

        /**
         * While any registered listener returns false, no listener is handed a back press.
         */
        fun shouldHandleEvents(): Boolean = true
    }
}
