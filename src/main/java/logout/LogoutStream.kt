/*
 * Only logout pushes a value, and it is always true; an event sent while nobody subscribes is
 * dropped.
 */
package logout

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Logout events the root listens to; true means the session has ended.
 */
class LogoutStream {

    private val relay = PublishRelay.create<Boolean>()

    fun logoutEvents(): Observable<Boolean> = relay.hide()

    /** The session has ended (its token was refused and could not be refreshed). */
    fun logout() = relay.accept(true)
}
