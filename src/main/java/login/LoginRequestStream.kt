/*
 * Uses a publish relay with no replay, so a request made before the root subscribes is lost rather
 * than queued.
 */
package login

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Asks the root to open the logged-out screens. Each request is handled once, as it is made.
 */
class LoginRequestStream {

    private val relay = PublishRelay.create<LoginRequest>()

    fun request(request: LoginRequest) {
        relay.accept(request)
    }

    fun requests(): Observable<LoginRequest> = relay.hide()
}
