/*
 * Carries verification requests as callbacks through a PublishRelay: only current subscribers
 * receive each one, and a request sent while there are none is dropped.
 */
package verification

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Asks the logged-in screen to verify the user's mobile number. The action runs once the number
 * is verified.
 */
class MobileVerificationRequestStream {

    private val relay = PublishRelay.create<() -> Unit>()

    fun requestVerification(action: () -> Unit = {}) {
        relay.accept(action)
    }

    fun observable(): Observable<() -> Unit> = relay.hide()
}
