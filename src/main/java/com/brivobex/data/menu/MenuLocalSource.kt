/*
 * Declares local storage for venue menus: cache a menu, then read it back by venue id.
 */
package com.brivobex.data.menu

import io.reactivex.Observable
import com.brivobex.data.menu.entity.MenuEntity

internal interface MenuLocalSource {
    fun cacheMenu(venueId: Int, menuEntity: MenuEntity): Observable<MenuEntity>
    fun getMenu(venueId: Int): Observable<MenuEntity>
}
