/*
 * Posts a venue referral through Retrofit; its leading-slash path ignores any base URL path.
 */
package com.brivobex.remote.storereferral

import retrofit2.http.Body
import retrofit2.http.POST

import io.reactivex.Completable

import com.brivobex.remote.storereferral.request.StoreReferralRequest

interface StoreReferralApi {
    @POST("/customers/me/refer/venue")
    fun referStore(
        @Body request: StoreReferralRequest
    ): Completable
}
