/*
 * Holds the latest UserStatus in a BehaviorRelay: setStatus replaces it, and every subscriber,
 * whether present or later, first gets the newest value; observable() hands out only a read-only
 * view.
 */
package userstatus

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * The one holder of the user status, created by the root scope; screens that change the status
 * (login, guest, logout, a refreshed user) push it here.
 */
class MutableUserStatusStream : UserStatusStream {

    private val relay = BehaviorRelay.create<UserStatus>()

    fun setStatus(status: UserStatus) {
        relay.accept(status)
    }

    override fun observable(): Observable<UserStatus> = relay.hide()
}
