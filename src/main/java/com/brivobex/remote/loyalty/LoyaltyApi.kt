/*
 * Retrofit interface for the current customer's loyalty endpoints, each returning an RxJava
 * Single: fetch the loyalty summary, redeem at a venue by id, and submit a QR value.
 */
package com.brivobex.remote.loyalty

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import io.reactivex.Single

import com.brivobex.data.loyalty.entity.RedemptionEntity
import com.brivobex.remote.loyalty.request.QrRequest
import com.brivobex.remote.loyalty.request.RedeemRequest
import com.brivobex.remote.loyalty.response.LoyaltyResponse

import retrofit2.Response

interface LoyaltyApi {
    @GET("customers/me/loyalty")
    fun fetchLoyalty(): Single<LoyaltyResponse>

    @POST("customers/me/loyalty/redeem/{id}")
    fun redeem(@Path("id") venueId: String, @Body data: RedeemRequest): Single<RedemptionEntity>

    /**
     * Returns the raw Response so the caller checks the HTTP status itself.
     */
    @POST("customers/me/loyalty/qr_code")
    fun submitLoyaltyQr(@Body data: QrRequest): Single<Response<Any>>
}
