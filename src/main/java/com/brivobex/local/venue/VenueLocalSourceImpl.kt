/*
 * Caches the venue list under one Paper key and serves it back wrapped in a TransactionHistory.
 * Eviction deletes the key. A later read then falls back to an empty list, so getVenues succeeds
 * with zero venues rather than failing.
 */
package com.brivobex.local.venue

import domain.TransactionHistory
import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.venue.VenueLocalSource
import com.brivobex.data.venue.entity.VenueEntity
import io.paperdb.Paper
import javax.inject.Inject

class VenueLocalSourceImpl @Inject constructor() : VenueLocalSource {
    override fun cacheVenues(venueEntities: List<VenueEntity>): Completable {
        return Completable.fromAction {
            Paper.book().write(VENUE_ENTITY,venueEntities)
        }
    }

    override fun evictVenues(): Completable {
        return Completable.fromAction {
            Paper.book().delete(VENUE_ENTITY)
        }
    }

    override fun getVenues(): Single<TransactionHistory<VenueEntity>> {
        return Single.fromCallable {
            val venues = Paper.book().read(VENUE_ENTITY, listOf<VenueEntity>())!!
            // The list size is the first argument, so an empty cache gives TransactionHistory(0,
            // 0, true, null, []).
            TransactionHistory(venues.size, 0, true, null, venues)
        }
    }

    companion object {
        const val VENUE_ENTITY = "VENUE_ENTITY"
    }
}
