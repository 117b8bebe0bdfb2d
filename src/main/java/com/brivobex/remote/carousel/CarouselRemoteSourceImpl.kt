package com.brivobex.remote.carousel

import a7.i_2
import a7.o_2
import a7.w_2
import com.brivobex.data.carousel.CarouselEntity
import com.brivobex.data.carousel.CarouselRemoteSource
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.remote.carousel.response.Carousel
import javax.inject.Inject

class CarouselRemoteSourceImpl @Inject constructor(
    private val api: CarouselApi
) : CarouselRemoteSource {
    /**
     * A null venues list becomes an empty list, so callers never receive null from this method.
     */
    override fun fetchCarouselItems(url: String): w_2<List<VenueEntity>> {
        return api.fetchVenues(url)
            .x { response -> response.venues ?: listOf() }
    }
    /**
     * The index given to each CarouselEntity counts only vendor and menu carousels, so it can
     * differ from the position in the response.
     */
    override fun fetchCarousels(): o_2<CarouselEntity> {
        return api.fetchCarousels()
            .x { it.carousels }
            .s { carousels -> combineCarousels(carousels) }
            .f { it.items.isNotEmpty() }
            .c { it.name }
            .v()
    }
    // Loads the items of every vendor/menu carousel and merges them into one stream
    private fun combineCarousels(carousels: List<Carousel>): i_2<CarouselEntity> = carousels
        .filter { it.template in listOf("TEMPLATE_VENDOR", "TEMPLATE_MENU") }
        .mapIndexed { index, carousel ->
            api.fetchCarouselItems(carousel.request_url)
                .x { CarouselEntity(index, carousel.name, it.slides, carousel.template) }
                .H()
        }
        .reduce { acc, stream -> acc.l(stream) }
}
