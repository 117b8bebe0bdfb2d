package androidevents

/**
 * A screen's view that the Android events (back presses, activity results) reach through its
 * interactor; it asks nothing of the view itself.
 */
interface AndroidEventsView
