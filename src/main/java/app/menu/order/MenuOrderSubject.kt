package app.menu.order

import com.brivobex.data.menu.entity.MenuEntity
import com.jakewharton.rxrelay2.b_2
import rx.Observable

class MenuOrderSubject : MenuStream {
    private val relay = b_2.create<MenuEntity>()

    /**
     * Each order is delivered to current subscribers of observable().
     */
    fun emit(order: MenuEntity) {
        relay.accept(order)
    }

    override fun observable(): Observable<MenuEntity> {
        return relay.c0()
    }
}
