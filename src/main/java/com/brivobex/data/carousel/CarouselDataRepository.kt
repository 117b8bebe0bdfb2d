/*
 * Implements CarouselRepository by passing each call straight to the injected remote source,
 * adding no caching or mapping.
 */
package com.brivobex.data.carousel

import javax.inject.Inject

class CarouselDataRepository @Inject constructor(
    private val remote: CarouselRemoteSource
) : CarouselRepository{
    override fun getCarouselItems(url: String) = remote.fetchCarouselItems(url)
    override fun getCarousels() = remote.fetchCarousels()
}
