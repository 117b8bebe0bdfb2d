/*
 * Exposes a BehaviorRelay as an Observable. hide() keeps subscribers from casting it back to the
 * relay.
 */
package app.rx.relay

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class RelaySource : ObservableProvider {

    private val relay: BehaviorRelay<Any> = BehaviorRelay.create()

    override fun observable(): Observable<Any> = relay.hide()
}
