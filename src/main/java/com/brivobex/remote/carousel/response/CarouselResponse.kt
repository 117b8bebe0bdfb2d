/*
 * Top-level carousel list response; only its carousels field is read.
 */
package com.brivobex.remote.carousel.response

data class CarouselResponse(
    val carousels: List<Carousel>
)
