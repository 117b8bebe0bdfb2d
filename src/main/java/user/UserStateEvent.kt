/*
 * Three events without data, each a single shared object, so a when over them can name every case.
 */
package user

/**
 * Changes of the session's user, as AndroidEventsService.userStateEvents() emits them.
 */
sealed class UserStateEvent {
    object LoggedIn : UserStateEvent()
    object LoggedOut : UserStateEvent()
    object SessionEnded : UserStateEvent()
}
