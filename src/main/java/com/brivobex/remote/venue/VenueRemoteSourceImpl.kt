/*
 * Implements the venue remote source by calling VenueApi and reshaping its responses into
 * data-layer entities and paged TransactionHistory results. Most calls unwrap a single field of
 * the response, while top venues are built field by field into VenueEntity objects. Paging input
 * comes from TransactionHistoryRequest: the search calls pass only offset and limit, whereas
 * getVenues also forwards the cursor token and carries the server's next cursor back out.
 */
package com.brivobex.remote.venue

import domain.TransactionHistory
import domain.TransactionRequests.TransactionHistoryRequest
import io.reactivex.Completable

import io.reactivex.Single

import com.brivobex.data.venue.VenueRemoteSource
import com.brivobex.data.venue.entity.Geo
import com.brivobex.data.venue.entity.Location
import com.brivobex.data.venue.entity.LoyaltyPromotionEntity
import com.brivobex.data.venue.entity.Tag
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.remote.venue.request.FavouriteRequest

import javax.inject.Inject

class VenueRemoteSourceImpl @Inject constructor(
    private val venueApi: VenueApi,
) : VenueRemoteSource {
    /**
     * The API expects the venue id as a string, so both favourite and unfavourite wrap
     * venue.id.toString() in a FavouriteRequest.
     */
    override fun favouriteVenue(venue: VenueEntity): Completable =
        venueApi.favouriteVenue(FavouriteRequest(venue.id.toString()))

    override fun fetchTopVenues(): Single<List<VenueEntity>> =
        venueApi.fetchTopVenues().map {
            // A missing distance becomes an empty string, and each tag name is wrapped in a Tag
            // inside a mutable list.
            it.venues.map { venueResponse ->
                VenueEntity(
                    id = venueResponse.id,
                    name = venueResponse.title,
                    logoImage = venueResponse.image,
                    location = Location(
                        venueResponse.distance ?: "",
                        Geo(venueResponse.lat, venueResponse.lon),
                    ),
                    tags = venueResponse.tags.map { Tag(name = it) }.toMutableList(),
                )
            }
        }

    override fun fetchVenue(venueId: Int): Single<VenueEntity> =
        venueApi.fetchVenue(venueId).map { it.venue }

    /**
     * count is the number of sites in this page, or 0 when the response has no sites list; it is
     * not a server-side total.
     */
    override fun findVenues(
        requestModel: TransactionHistoryRequest,
        query: String,
    ): Single<TransactionHistory<VenueEntity>> = venueApi.queryVenues(
        query = query,
        offset = requestModel.offset,
        limit = requestModel.limit,
    ).map {
        // Search results are always reported as having a next page
        TransactionHistory(
            count = it.sites?.size ?: 0,
            offset = requestModel.offset,
            hasNext = true,
            items = it.sites.orEmpty(),
        )
    }

    override fun findVenuesByMenu(
        requestModel: TransactionHistoryRequest,
        query: String,
    ): Single<TransactionHistory<VenueEntity>> {
        return venueApi.queryVenuesByMenu(
            query = query,
            offset = requestModel.offset,
            limit = requestModel.limit,
        ).map {
            // Same shape as findVenues but over the menus list, so even an empty page still
            // reports hasNext as true.
            TransactionHistory(
                count = it.menus?.size ?: 0,
                offset = requestModel.offset,
                hasNext = true,
                items = it.menus.orEmpty(),
            )
        }
    }

    override fun getFavoriteVenues(): Single<List<VenueEntity>> =
        venueApi.getFavouriteVenues().map { it.venues }

    override fun getLoyaltyPromotions(id: Int): Single<List<LoyaltyPromotionEntity>> =
        venueApi.fetchLoyaltyPromotions(id).map { it.loyaltyPromotions }

    override fun getVenues(
        requestModel: TransactionHistoryRequest,
        lat: Double?,
        lng: Double?,
        opensLater: Boolean,
    ): Single<TransactionHistory<VenueEntity>> = venueApi.getVenues(
        lat = lat,
        lng = lng,
        offset = requestModel.offset,
        after = requestModel.nextPageToken,
        limit = requestModel.limit,
        opensLater = opensLater,
    ).map {
        // count prefers the server's currentPageSize and falls back to the size of the returned
        // list; with no pageInfo, hasNext is false and nextCursor is null. For example, 20 venues
        // and no fetchSource give a count of 20.
        TransactionHistory(
            count = it.fetchSource?.currentPageSize ?: it.venues.size,
            offset = requestModel.offset,
            hasNext = it.pageInfo?.hasNext ?: false,
            nextCursor = it.pageInfo?.nextCursor,
            items = it.venues,
        )
    }

    override fun unfavouriteVenue(venue: VenueEntity): Completable =
        venueApi.unfavouriteVenue(FavouriteRequest(venue.id.toString()))
}
