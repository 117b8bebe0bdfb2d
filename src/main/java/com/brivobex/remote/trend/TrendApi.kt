/*
 * Retrofit interface with one GET, taking no parameters, for the trends list.
 */
package com.brivobex.remote.trend

import io.reactivex.Single
import com.brivobex.remote.trend.response.TrendsResponse
import retrofit2.http.GET

interface TrendApi {

    @GET("trends")
    fun getTrends(): Single<TrendsResponse>

}
