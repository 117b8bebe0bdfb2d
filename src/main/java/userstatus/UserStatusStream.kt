/*
 * Read side of the status, implemented by MutableUserStatusStream with a replaying relay.
 */
package userstatus

import io.reactivex.Observable

/**
 * The current [UserStatus]; a new subscriber first receives the latest status.
 */
interface UserStatusStream {
    fun observable(): Observable<UserStatus>
}
