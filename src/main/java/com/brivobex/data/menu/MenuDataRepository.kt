/*
 * Serves a venue's menu from the remote source and unwraps revision results into plain menu
 * entities, with a local source injected alongside.
 */
package com.brivobex.data.menu

import io.reactivex.Observable
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.MenuRevision
import javax.inject.Inject

internal class MenuDataRepository @Inject constructor(
        private val menuLocalSource: MenuLocalSource,
        private val menuRemoteSource: MenuRemoteSource
) : MenuRepository {

    private fun fetchMenuThenCache(venueId: Int): Observable<MenuEntity> = menuRemoteSource
            .fetchRevisedMenu(venueId).ofType(MenuRevision.RevisedMenuItem::class.java)
            .flatMap { menuLocalSource.cacheMenu(venueId, it.menuEntity) }

    /**
     * Fetches with no current revision; ofType drops any UpToDate emission, so only
     * RevisedMenuItem results arrive, each mapped to its MenuEntity.
     */
    override fun getMenu(venueId: Int): Observable<MenuEntity> = menuRemoteSource.fetchRevisedMenu(venueId)
            .ofType(MenuRevision.RevisedMenuItem::class.java).map { it.menuEntity }
}
