/*
 * Venue operations that the repository hands to the network side. List searches and paging take a
 * TransactionHistoryRequest and return a TransactionHistory, while favourites and top venues
 * return plain lists.
 */
package com.brivobex.data.venue

import domain.TransactionHistory
import domain.TransactionRequests.TransactionHistoryRequest
import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.venue.entity.LoyaltyPromotionEntity
import com.brivobex.data.venue.entity.VenueEntity

interface VenueRemoteSource {

    fun favouriteVenue(venue: VenueEntity): Completable

    fun fetchTopVenues(): Single<List<VenueEntity>>

    fun fetchVenue(venueId: Int): Single<VenueEntity>

    fun findVenues(requestModel: TransactionHistoryRequest, query: String): Single<TransactionHistory<VenueEntity>>

    fun findVenuesByMenu(requestModel: TransactionHistoryRequest, query: String): Single<TransactionHistory<VenueEntity>>

    fun getFavoriteVenues(): Single<List<VenueEntity>>

    fun getLoyaltyPromotions(id: Int): Single<List<LoyaltyPromotionEntity>>

    /**
     * lat, lng and opensLater have defaults, so VenueDataRepository.getVenues can pass only the
     * request, which leaves both coordinates null and opensLater false.
     */
    fun getVenues(requestModel: TransactionHistoryRequest, lat: Double? = null, lng: Double? = null, opensLater: Boolean = false): Single<TransactionHistory<VenueEntity>>

    fun unfavouriteVenue(venue: VenueEntity): Completable

}
