/*
 * Sends a store referral to the server by copying the entity's fields into a venue request,
 * wrapping that in the outer request body and posting it.
 */
package com.brivobex.remote.storereferral

import io.reactivex.Completable

import com.brivobex.data.storereferral.StoreReferralRemoteSource
import com.brivobex.data.storereferral.entity.StoreReferralEntity
import com.brivobex.remote.storereferral.request.StoreReferralRequest
import com.brivobex.remote.storereferral.request.VenueStoreReferralRequest

import javax.inject.Inject

class StoreReferralRemoteSourceImpl @Inject constructor(
    private val storeReferralApi: StoreReferralApi
) : StoreReferralRemoteSource {

    override fun referStore(storeReferralEntity: StoreReferralEntity): Completable {
        // Arguments are positional, so their order must match the venue request's constructor
        // parameters.
        val request = VenueStoreReferralRequest(
            storeReferralEntity.name,
            storeReferralEntity.owner,
            storeReferralEntity.address,
            storeReferralEntity.email
        )
        return storeReferralApi.referStore(StoreReferralRequest(request))
    }
}
