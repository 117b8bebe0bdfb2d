/*
 * Declares the Retrofit endpoints, each returning an RxJava Single: one fixed carousel path and
 * two calls given their full address.
 */
package com.brivobex.remote.carousel

import retrofit2.http.GET
import retrofit2.http.Url
import io.reactivex.Single
import com.brivobex.remote.carousel.response.CarouselItemsResponse
import com.brivobex.remote.carousel.response.CarouselResponse
import com.brivobex.remote.carousel.response.VenueSearchResponse

interface CarouselApi {
    @GET("carousel")
    fun fetchCarousels(): Single<CarouselResponse>

    @GET
    fun fetchCarouselItems(@Url url: String): Single<CarouselItemsResponse>

    @GET()
    fun fetchVenues(@Url url: String): Single<VenueSearchResponse>
}
