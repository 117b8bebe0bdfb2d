/*
 * Wraps the slide list returned when fetching one carousel's items.
 */
package com.brivobex.remote.carousel.response

import com.brivobex.data.carousel.CarouselItemEntity

data class CarouselItemsResponse(
    val slides: List<CarouselItemEntity>
)
