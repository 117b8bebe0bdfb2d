/*
 * Implements VenueRepository by passing most calls straight to the remote source, while the two
 * venue-list methods also use a local cache. Those two choose a path from the request's runtime
 * type. Cached reads only from the local source. Refresh clears the cache, then fetches and
 * caches. A TransactionHistoryRequest fetches and caches without clearing first.
 */
package com.brivobex.data.venue

import domain.TransactionRequests
import domain.TransactionRequests.TransactionHistoryRequest
import domain.flatMapCompletableAndReturn
import com.brivobex.data.venue.entity.VenueEntity
import javax.inject.Inject

class VenueDataRepository @Inject constructor(private val remoteSource: VenueRemoteSource, private val localSource: VenueLocalSource) : VenueRepository {

    override fun favouriteVenue(venue: VenueEntity) = remoteSource.favouriteVenue(venue)

    override fun findVenues(requestModel: TransactionHistoryRequest, query: String) = remoteSource.findVenues(requestModel, query)

    override fun findVenuesByMenu(requestModel: TransactionHistoryRequest, query: String) = remoteSource.findVenuesByMenu(requestModel, query)

    override fun getFavoriteVenues() = remoteSource.getFavoriteVenues()

    override fun getLoyaltyPromotions(id: Int) = remoteSource.getLoyaltyPromotions(id)

    /**
     * Uses the same three-way switch as getVenues, but the remote calls pass the coordinates and
     * the opensLater flag. The Cached branch ignores them and returns whatever list the local
     * source holds, which either list method may have written, since both cache through the same
     * local source.
     */
    override fun getNearbyVenues(requestModel: TransactionRequests, lat: Double, lng: Double, opensLater: Boolean) = when (requestModel) {
        is TransactionRequests.Cached ->
            localSource.getVenues()
        is TransactionRequests.Refresh ->
            localSource.evictVenues().andThen(remoteSource.getVenues(TransactionHistoryRequest.create(), lat, lng, opensLater)).flatMapCompletableAndReturn { localSource.cacheVenues(it.items) }
        is TransactionHistoryRequest ->
            remoteSource.getVenues(requestModel, lat, lng, opensLater).flatMapCompletableAndReturn { localSource.cacheVenues(it.items) }
    }

    override fun getTopVenues() = remoteSource.fetchTopVenues()

    override fun getVenue(id: Int) = remoteSource.fetchVenue(id)

    /**
     * andThen subscribes to the remote fetch only after eviction completes, so a failed eviction
     * ends as an error and no remote call is made. Only the result's items go to cacheVenues, not
     * the whole history object.
     */
    override fun getVenues(requestModel: TransactionRequests) = when (requestModel) {
        is TransactionRequests.Cached ->
            localSource.getVenues()
        is TransactionRequests.Refresh ->
            localSource.evictVenues().andThen(remoteSource.getVenues(TransactionHistoryRequest.create())).flatMapCompletableAndReturn { localSource.cacheVenues(it.items) }
        is TransactionHistoryRequest ->
            remoteSource.getVenues(requestModel).flatMapCompletableAndReturn { localSource.cacheVenues(it.items) }
    }

    override fun unfavouriteVenue(venue: VenueEntity) = remoteSource.unfavouriteVenue(venue)
}
