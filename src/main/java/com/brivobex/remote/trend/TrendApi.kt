package com.brivobex.remote.trend

import a7.w_2
import com.brivobex.remote.trend.response.TrendsResponse
import retrofit2.http.GET

interface TrendApi {

    /**
     * Fetches the trends list; takes no parameters.
     */
    @GET("trends")
    fun getTrends(): w_2<TrendsResponse>

}
