/*
 * emit stores the list in a BehaviorRelay, which replays the latest list to each new subscriber.
 */
package cuisine

import com.brivobex.data.cuisine.CuisineEntity
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class MutableCuisineStream : CuisineStream {

    private val relay = BehaviorRelay.create<List<CuisineEntity>>()

    fun emit(cuisines: List<CuisineEntity>) {
        relay.accept(cuisines)
    }

    /**
     * hide keeps consumers from casting back to the relay.
     */
    override fun observable(): Observable<List<CuisineEntity>> = relay.hide()
}
