/*
 * Abstracts carousel loading: each carousel is a separate emission, while a URL's items come back
 * as one venue list.
 */
package com.brivobex.data.carousel

import io.reactivex.Single
import io.reactivex.Observable

import com.brivobex.data.venue.entity.VenueEntity

interface CarouselRepository {
    fun getCarousels() : Observable<CarouselEntity>
    fun getCarouselItems(url: String) : Single<List<VenueEntity>>
}
