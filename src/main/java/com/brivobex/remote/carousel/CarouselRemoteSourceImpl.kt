/*
 * Turns carousel API responses into data-layer entities. It fetches the carousel list, requests
 * each supported carousel's items concurrently and merges the results into one stream.
 */
package com.brivobex.remote.carousel

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import com.brivobex.data.carousel.CarouselEntity
import com.brivobex.data.carousel.CarouselRemoteSource
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.remote.carousel.response.Carousel
import javax.inject.Inject

class CarouselRemoteSourceImpl @Inject constructor(
    private val api: CarouselApi
) : CarouselRemoteSource {
    override fun fetchCarouselItems(url: String): Single<List<VenueEntity>> {
        // A missing venues list becomes an empty list instead of null.
        return api.fetchVenues(url)
            .map { response -> response.venues ?: listOf() }
    }
    override fun fetchCarousels(): Observable<CarouselEntity> {
        return api.fetchCarousels()
            .map { it.carousels }
            .flatMapPublisher { carousels -> combineCarousels(carousels) }
            .filter { it.items.isNotEmpty() }
            .distinct { it.name }
            .toObservable()
    }
    // Loads the items of every vendor/menu carousel and merges them into one stream
    private fun combineCarousels(carousels: List<Carousel>): Flowable<CarouselEntity> = carousels
        .filter { it.template in listOf("TEMPLATE_VENDOR", "TEMPLATE_MENU") }
        .mapIndexed { index, carousel ->
            api.fetchCarouselItems(carousel.request_url)
                .map { CarouselEntity(index, carousel.name, it.slides, carousel.template) }
                .toFlowable()
        }
        .fold(Flowable.empty<CarouselEntity>()) { acc, stream -> acc.mergeWith(stream) }
}
