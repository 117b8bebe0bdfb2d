/*
 * Declares a Retrofit GET on the distance matrix JSON endpoint that emits one
 * GoogleDistanceMatrixResponse.
 */
package com.brivobex.remote.deliveryaddress

import config.BuildConfigKey
import config.BuildConfigHolder
import com.brivobex.remote.deliveryaddress.response.GoogleDistanceMatrixResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface GoogleDistanceMatrixApi {

    /**
     * The key defaults to the build-config value and the mode to walking, so callers pass only
     * origin and destination; units are fixed to metric.
     */
    @GET("maps/api/distancematrix/json?units=metric")
    fun getDeliveryAddressDistance(
        @Query("key") googleApiKey: String = BuildConfigHolder.getValue(
            BuildConfigKey.GOOGLE_WEB_API_KEY
        ),
        @Query("origins") origin: String,
        @Query("destinations") destination: String,
        @Query("mode") mode: String = "walking"
    ): Single<GoogleDistanceMatrixResponse>
}
