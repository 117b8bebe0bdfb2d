/*
 * Declares a Retrofit GET on the cuisines path that emits one CuisineResponse.
 */
package com.brivobex.remote.cuisine

import com.brivobex.remote.cuisine.response.CuisineResponse
import io.reactivex.Single
import retrofit2.http.GET

interface CuisineApi {

    @GET("cuisines")
    fun fetchCuisines(): Single<CuisineResponse>
}
