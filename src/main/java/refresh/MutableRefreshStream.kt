/*
 * The writable side of RefreshStream; a refresh sent while nobody subscribes is dropped, not
 * replayed.
 */
package refresh

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class MutableRefreshStream : RefreshStream {

    private val relay = PublishRelay.create<Unit>()

    fun refresh() {
        relay.accept(Unit)
    }

    override fun observable(): Observable<Unit> = relay.hide()
}
