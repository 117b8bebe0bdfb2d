package com.brivobex.remote.carousel

import J9.f_2
import J9.y_2
import a7.w_2
import com.brivobex.remote.carousel.response.CarouselItemsResponse
import com.brivobex.remote.carousel.response.CarouselResponse
import com.brivobex.remote.carousel.response.VenueSearchResponse

/**
 * Items and venues are fetched from a full url given per call, while the carousel list always uses
 * the path "carousel".
 */
interface CarouselApi {
    @f_2("carousel")
    fun fetchCarousels(): w_2<CarouselResponse>

    @f_2
    fun fetchCarouselItems(@y_2 url: String): w_2<CarouselItemsResponse>

    @f_2()
    fun fetchVenues(@y_2 url: String): w_2<VenueSearchResponse>
}
