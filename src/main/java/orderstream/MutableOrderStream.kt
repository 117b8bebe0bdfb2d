/*
 * The writable side of OrderStream: update replaces the held order, and readers receive it only
 * through the hidden, read-only observable.
 */
package orderstream

import com.brivobex.data.order.model.OrderEntity
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class MutableOrderStream : OrderStream {

    private val relay = BehaviorRelay.create<OrderEntity>()

    fun update(order: OrderEntity) {
        relay.accept(order)
    }

    override fun observable(): Observable<OrderEntity> = relay.hide()
}
