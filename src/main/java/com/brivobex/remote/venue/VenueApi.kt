package com.brivobex.remote.venue

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import a7.b_2
import a7.w_2

import com.brivobex.remote.venue.request.FavouriteRequest
import com.brivobex.remote.venue.response.LoyaltyPromotionsResponse
import com.brivobex.remote.venue.response.SearchResponse
import com.brivobex.remote.venue.response.TopVenuesResponse
import com.brivobex.remote.venue.response.VenueResponse
import com.brivobex.remote.venue.response.VenuesResponse

interface VenueApi {
    /**
     * Null lat, lng, offset and after are left out of the query by Retrofit. Opens-later false and
     * the minimal mode are sent unless a caller overrides them.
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
    ): w_2<VenuesResponse>

    /**
     * Full mode is fixed in the path here, unlike the list and search calls, which default to
     * DEFAULT_MODE.
     */
    @GET("venues/{venueId}?mode=full")
    fun fetchVenue(@Path("venueId") venueId: Int): w_2<VenueResponse>

    @GET("search")
    fun queryVenues(
        @Query("site") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("mode") mode: String = DEFAULT_MODE,
    ): w_2<SearchResponse>

    /**
     * Same endpoint as queryVenues, but the term goes in the "menu" parameter instead of "site".
     */
    @GET("search")
    fun queryVenuesByMenu(
        @Query("menu") query: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("mode") mode: String = DEFAULT_MODE,
    ): w_2<SearchResponse>

    @GET("customers/me/venues/favourites")
    fun getFavouriteVenues(): w_2<VenuesResponse>

    @POST("customers/me/venues/favourites")
    fun favouriteVenue(@Body request: FavouriteRequest): b_2

    @HTTP(method = "DELETE", path = "customers/me/venues/favourites", hasBody = true)
    fun unfavouriteVenue(@Body request: FavouriteRequest): b_2

    @GET("customers/me/top-venues")
    fun fetchTopVenues(): w_2<TopVenuesResponse>

    @GET("venues/{venueId}/loyalty_promotions?mode=full")
    fun fetchLoyaltyPromotions(
        @Path("venueId") venueId: Int,
    ): w_2<LoyaltyPromotionsResponse>

    companion object {
        // Mode sent by getVenues and both search calls when none is given.
        const val DEFAULT_MODE = "minimal"
    }
}
