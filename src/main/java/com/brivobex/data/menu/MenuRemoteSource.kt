/*
 * Declares the remote menu fetch for a venue, optionally relative to a known revision.
 */
package com.brivobex.data.menu

import io.reactivex.Observable
import com.brivobex.data.menu.entity.MenuRevision

internal interface MenuRemoteSource {
    fun fetchRevisedMenu(venueId: Int, currentRevision: Int? = null): Observable<MenuRevision>
}
