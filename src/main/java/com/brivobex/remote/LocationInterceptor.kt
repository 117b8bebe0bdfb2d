/*
 * Attaches the latest known coordinates to each request as latitude and longitude headers. The
 * singleton holds one mutable location that setLocation replaces. Each request reads it afresh.
 * Until a Location is set, requests pass through untouched.
 */
package com.brivobex.remote

import com.brivobex.data.location.LocationUpdate
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class LocationInterceptor @Inject constructor() : Interceptor {

    private var location: LocationUpdate = LocationUpdate.NoLocation

    fun setLocation(location: LocationUpdate) {
        this.location = location
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Copying the field into a local lets the smart cast work, and both headers come from the
        // same snapshot.
        return when (val location = location) {
            is LocationUpdate.Location -> {
                chain.proceed(
                    request.newBuilder()
                        .addHeader(HEADER_LAT, location.lat.toString())
                        .addHeader(HEADER_LON, location.long.toString())
                        .build()
                )
            }
            else -> chain.proceed(request)
        }
    }

    private companion object {
        const val HEADER_LAT = "BTQ-Lat"
        const val HEADER_LON = "BTQ-Lon"
    }
}
