/*
 * A read-only view of the open venue's menu; callers can subscribe but cannot push.
 */
package menu

import com.brivobex.data.menu.entity.MenuEntity
import io.reactivex.Observable

/**
 * The menu of the venue that is open (see app.menu.order.MenuOrderSubject).
 */
interface MenuStream {
    fun observable(): Observable<MenuEntity>
}
