/*
 * Venue operations offered to higher layers. They mirror the remote source, except that the two
 * list methods accept any TransactionRequests, so callers can ask for cached, refreshed or paged
 * data.
 */
package com.brivobex.data.venue

import domain.TransactionHistory
import domain.TransactionRequests
import domain.TransactionRequests.TransactionHistoryRequest
import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.venue.entity.LoyaltyPromotionEntity
import com.brivobex.data.venue.entity.VenueEntity

interface VenueRepository {

    fun favouriteVenue(venue: VenueEntity): Completable

    fun findVenues(requestModel: TransactionHistoryRequest, query: String): Single<TransactionHistory<VenueEntity>>

    fun findVenuesByMenu(requestModel: TransactionHistoryRequest, query: String): Single<TransactionHistory<VenueEntity>>

    fun getFavoriteVenues(): Single<List<VenueEntity>>

    fun getLoyaltyPromotions(id: Int): Single<List<LoyaltyPromotionEntity>>

    /**
     * opensLater defaults to false. Unlike the remote getVenues, lat and lng are required and
     * non-null here, so every remote nearby lookup sends coordinates.
     */
    fun getNearbyVenues(requestModel: TransactionRequests, lat: Double, lng: Double, opensLater: Boolean = false): Single<TransactionHistory<VenueEntity>>

    fun getTopVenues(): Single<List<VenueEntity>>

    fun getVenue(id: Int): Single<VenueEntity>

    fun getVenues(requestModel: TransactionRequests): Single<TransactionHistory<VenueEntity>>

    fun unfavouriteVenue(venue: VenueEntity): Completable

}
