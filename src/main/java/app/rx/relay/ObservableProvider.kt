/*
 * One call exposes an untyped event stream to subscribers.
 */
package app.rx.relay

import io.reactivex.Observable

/**
 * A source of events that subscribers read through observable() (RelaySource).
 */
interface ObservableProvider {
    fun observable(): Observable<Any>
}
