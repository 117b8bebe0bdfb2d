/*
 * Declares the Retrofit GET of staff picks, resolved against the base URL.
 */
package com.brivobex.remote.staffpicks

import retrofit2.http.GET

import io.reactivex.Single

import com.brivobex.remote.staffpicks.response.StaffPickResponse

interface StaffPicksApi {
    @GET("staffpicks")
    fun fetchStaffPicks(): Single<StaffPickResponse>
}
