package com.brivobex.data.carousel

import a7.Single
import a7.Observable

import com.brivobex.data.venue.entity.VenueEntity

/**
 * Item lists are typed as venues, not CarouselItemEntity, matching the remote source.
 */
interface CarouselRepository {
    fun getCarousels() : Observable<CarouselEntity>
    fun getCarouselItems(url: String) : Single<List<VenueEntity>>
}
