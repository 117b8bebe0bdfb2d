/*
 * Only the latest request is kept, so several refreshes made before subscription reach a late
 * subscriber as a single one.
 */
package retrieval

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

/**
 * Requests to load the loyalty cards again. The last request is kept, so a request made before
 * the loyalty screen subscribes still reaches it.
 */
class RetrieveLoyaltyStream {

    private val relay = BehaviorRelay.create<Unit>()

    fun refresh() {
        relay.accept(Unit)
    }

    fun observable(): Observable<Unit> = relay.hide()
}
