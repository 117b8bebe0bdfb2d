/*
 * Two singleton events; a when over them needs no else branch.
 */
package appevents

/**
 * Lifecycle events of the activity, as AndroidEventsService.events() emits them.
 */
sealed class AndroidEvent {
    object Started : AndroidEvent()
    object Resumed : AndroidEvent()
}
