/*
 * A signal-only publish relay: each emit sends a bare Unit, and one sent while nobody subscribes
 * is lost.
 */
package orders

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

/**
 * Asks the order history to load again, each time the orders tab is opened.
 */
class RefreshOrdersStream {

    private val relay = PublishRelay.create<Unit>()

    fun emit() {
        relay.accept(Unit)
    }

    fun observable(): Observable<Unit> = relay.hide()
}
