/*
 * Caches one menu per venue id in Paper's default book. On reading, a storage error, a missing
 * entry or a menu with no category holding items all surface as NotFoundException, so callers see
 * a single kind of cache miss.
 */
package com.brivobex.local.menu

import io.reactivex.Observable

import com.brivobex.data.exception.NotFoundException
import com.brivobex.data.menu.MenuLocalSource
import com.brivobex.data.menu.entity.MenuEntity

import io.paperdb.Paper
import io.paperdb.PaperDbException

import javax.inject.Inject

class MenuLocalSourceImpl @Inject constructor() : MenuLocalSource {

    override fun cacheMenu(venueId: Int, menuEntity: MenuEntity): Observable<MenuEntity> {
        return Observable.fromCallable {
            // The key is built per venue, for example venue 42 gives "MENU_ENTITY-42", and getMenu
            // must build it the same way.
            Paper.book().write("$MENU_ENTITY-$venueId", menuEntity)
            return@fromCallable menuEntity
        }
    }

    override fun getMenu(venueId: Int): Observable<MenuEntity> {
        return Observable.fromCallable {
            var menuEntity: MenuEntity?

            try {
                menuEntity = Paper.book().read(
                    "$MENU_ENTITY-$venueId"
                )
            } catch (e: PaperDbException) {
                // A read that Paper cannot complete is reported as a miss, not as a storage error.
                throw NotFoundException()
            }

            if (menuEntity == null) {
                throw NotFoundException()
            }

            // A cached menu only counts if at least one category has items
            menuEntity!!.categories.forEach { category ->
                if (category.items != null && category.items!!.isNotEmpty()) {
                    return@fromCallable menuEntity
                }
            }

            // Reached when there are no categories or each one has null or empty items.
            throw NotFoundException()
        }
    }

    companion object {
        const val MENU_ENTITY = "MENU_ENTITY"
    }

}
