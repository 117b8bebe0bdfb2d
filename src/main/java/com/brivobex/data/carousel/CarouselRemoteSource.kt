package com.brivobex.data.carousel

import a7.Single
import a7.Observable

import com.brivobex.data.venue.entity.VenueEntity

/**
 * Carousels arrive one at a time as a stream, while items for one url arrive as a single list.
 */
interface CarouselRemoteSource{
    fun fetchCarousels(): Observable<CarouselEntity>
    fun fetchCarouselItems(url: String): Single<List<VenueEntity>>
}
