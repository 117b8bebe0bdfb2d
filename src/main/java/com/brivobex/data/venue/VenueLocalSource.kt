/*
 * Local store for venue lists: write a list, clear it, and read the cached result back as one
 * history.
 */
package com.brivobex.data.venue

import domain.TransactionHistory
import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.venue.entity.VenueEntity

interface VenueLocalSource {

    fun cacheVenues(venueEntities: List<VenueEntity>): Completable

    fun evictVenues(): Completable

    fun getVenues(): Single<TransactionHistory<VenueEntity>>

}
