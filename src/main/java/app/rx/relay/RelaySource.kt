package app.rx.relay

import com.jakewharton.rxrelay2.b_2
import io.reactivex.Observable

class RelaySource : ObservableProvider {

    /**
     * One relay per instance; every observable() call reads from it.
     */
    private val relay: b_2<Any> = b_2.e1()

    override fun observable(): Observable<Any> = relay.c0()
}
