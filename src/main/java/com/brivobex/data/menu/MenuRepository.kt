/*
 * Public contract through which callers get a venue's menu as an Observable.
 */
package com.brivobex.data.menu

import io.reactivex.Observable
import com.brivobex.data.menu.entity.MenuEntity

public interface MenuRepository {
    fun getMenu(venueId: Int): Observable<MenuEntity>
}
