/*
 * Declares the fetches that CarouselDataRepository delegates to, with no logic of its own.
 */
package com.brivobex.data.carousel

import io.reactivex.Single
import io.reactivex.Observable

import com.brivobex.data.venue.entity.VenueEntity

interface CarouselRemoteSource{
    /**
     * Carousels are emitted one per item rather than as a single list.
     */
    fun fetchCarousels(): Observable<CarouselEntity>
    fun fetchCarouselItems(url: String): Single<List<VenueEntity>>
}
