/*
 * Declares the Retrofit call that fetches a venue's menus as a single RxJava emission. It keeps
 * the raw Response so callers can read status codes such as 304.
 */
package com.brivobex.remote.menu

import io.reactivex.Single
import com.brivobex.remote.menu.response.MenuEntityResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MenuApi {
    @GET("venues/{venueId}/menus")
    fun fetchMenu(
        @Path("venueId") venueId: Int,
        @Query("revision") revision: Int? = null
    ): Single<Response<MenuEntityResponse>>
}
