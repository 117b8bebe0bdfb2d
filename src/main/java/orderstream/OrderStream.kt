/*
 * A read-only contract; MutableOrderStream implements it with a relay that keeps the latest order.
 */
package orderstream

import com.brivobex.data.order.model.OrderEntity
import io.reactivex.Observable

/**
 * The order being built at the open venue; a new subscriber first receives the latest order.
 */
interface OrderStream {
    fun observable(): Observable<OrderEntity>
}
