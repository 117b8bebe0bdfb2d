/*
 * Keeps the most recent menu order in a behavior relay, so each new subscriber to observable()
 * first receives the latest emitted order and then every later one.
 */
package app.menu.order

import menu.MenuStream
import com.brivobex.data.menu.entity.MenuEntity
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class MenuOrderSubject : MenuStream {
    private val relay = BehaviorRelay.create<MenuEntity>()

    fun emit(order: MenuEntity) {
        relay.accept(order)
    }

    override fun observable(): Observable<MenuEntity> {
        return relay.hide()
    }
}
