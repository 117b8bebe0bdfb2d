/*
 * Declares the Retrofit endpoints for listing venues, fetching one venue, searching by site or
 * menu, managing the customer's favourites and top venues, and loading a venue's loyalty
 * promotions. Each call returns an RxJava Single, except favourite changes, which return a
 * Completable. Listing and search calls send a mode query that defaults to DEFAULT_MODE, while the
 * detail and promotion paths fix mode=full.
 */
package com.brivobex.remote.venue

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Completable

import io.reactivex.Single

import com.brivobex.remote.venue.request.FavouriteRequest
import com.brivobex.remote.venue.response.LoyaltyPromotionsResponse
import com.brivobex.remote.venue.response.SearchResponse
import com.brivobex.remote.venue.response.TopVenuesResponse
import com.brivobex.remote.venue.response.VenueResponse
import com.brivobex.remote.venue.response.VenuesResponse

interface VenueApi {
    /**
     * Retrofit leaves out any query parameter passed as null, so lat, lng, offset and after can be
     * omitted, while limit is always sent.
     */
    @GET("venues")
    fun getVenues(
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("offset") offset: Int?,
        @Query("after") after: String?,
        @Query("limit") limit: Int,
        @Query("opens-later") opensLater: Boolean = false,
        @Query("mode") mode: String = DEFAULT_MODE,
    ): Single<VenuesResponse>

    @GET("venues/{venueId}?mode=full")
    fun fetchVenue(@Path("venueId") venueId: Int): Single<VenueResponse>

    /**
     * Shares the search path with queryVenuesByMenu; the two differ only in sending the text as
     * site rather than menu.
     */
    @GET("search")
    fun queryVenues(
        @Query("site") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("mode") mode: String = DEFAULT_MODE,
    ): Single<SearchResponse>

    @GET("search")
    fun queryVenuesByMenu(
        @Query("menu") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("mode") mode: String = DEFAULT_MODE,
    ): Single<SearchResponse>

    @GET("customers/me/venues/favourites")
    fun getFavouriteVenues(): Single<VenuesResponse>

    @POST("customers/me/venues/favourites")
    fun favouriteVenue(@Body request: FavouriteRequest): Completable

    /**
     * The removal request carries the same body as favouriteVenue, which is why the generic HTTP
     * annotation with hasBody is used for DELETE.
     */
    @HTTP(method = "DELETE", path = "customers/me/venues/favourites", hasBody = true)
    fun unfavouriteVenue(@Body request: FavouriteRequest): Completable

    @GET("customers/me/top-venues")
    fun fetchTopVenues(): Single<TopVenuesResponse>

    @GET("venues/{venueId}/loyalty_promotions?mode=full")
    fun fetchLoyaltyPromotions(
        @Path("venueId") venueId: Int,
    ): Single<LoyaltyPromotionsResponse>

    companion object {
        const val DEFAULT_MODE = "minimal"
    }
}
