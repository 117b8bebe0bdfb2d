/*
 * Fetches a venue's menu through MenuApi and turns each HTTP response into a MenuRevision. A 304
 * becomes UpToDate, and a successful body is mapped into a RevisedMenuItem. Any other failure is
 * thrown inside map, so it reaches subscribers as a stream error.
 */
package com.brivobex.remote.menu

import io.reactivex.Observable
import com.brivobex.data.menu.MenuRemoteSource
import com.brivobex.data.menu.entity.MenuRevision
import com.brivobex.remote.menu.response.MenuEntityMapper
import com.brivobex.remote.menu.response.MenuEntityResponse
import com.brivobex.remote.util.getThrowable
import javax.inject.Inject
import retrofit2.Response

private const val HTTP_NOT_MODIFIED = 304

class MenuRemoteSourceImpl @Inject constructor(private val menuApi: MenuApi) : MenuRemoteSource {

    override fun fetchRevisedMenu(venueId: Int, currentRevision: Int?): Observable<MenuRevision> {
        // The current revision is sent as a query parameter, and Retrofit leaves out a null one.
        return menuApi.fetchMenu(venueId, currentRevision).map { toRevisedMenu(it) }.toObservable()
    }

    private fun toRevisedMenu(response: Response<MenuEntityResponse>): MenuRevision {
        // A 304 is excluded here because it is not a 2xx code, so the isSuccessful check alone
        // would reject it.
        if (!response.isSuccessful && response.code() != HTTP_NOT_MODIFIED) {
            throw response.getThrowable()
        }
        return if (response.code() == HTTP_NOT_MODIFIED) MenuRevision.UpToDate
        else MenuRevision.RevisedMenuItem(MenuEntityMapper.map(response.body()!!))
    }
}
