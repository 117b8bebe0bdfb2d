/*
 * Implements LoyaltyRemoteSource on top of LoyaltyApi: fetchLoyalty maps the reply through
 * LoyaltyResponseMapper, redeem passes straight through, and submitLoyaltyQr reduces the HTTP
 * reply to a Completable.
 */
package com.brivobex.remote.loyalty

import io.reactivex.Completable
import io.reactivex.Single

import com.brivobex.data.loyalty.LoyaltyRemoteSource
import com.brivobex.data.loyalty.entity.LoyaltyAggregate
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.loyalty.entity.RedemptionEntity
import com.brivobex.remote.loyalty.request.QrRequest
import com.brivobex.remote.loyalty.request.RedeemRequest
import com.brivobex.remote.loyalty.response.LoyaltyResponseMapper
import com.brivobex.remote.util.getThrowable

import javax.inject.Inject

class LoyaltyRemoteSourceImpl @Inject constructor(
    private val api: LoyaltyApi
) : LoyaltyRemoteSource {

    override fun fetchLoyalty(): Single<LoyaltyAggregate> {
        return api.fetchLoyalty()
            .map(LoyaltyResponseMapper::map)
    }

    override fun redeem(loyalty: LoyaltyEntity, quantity: Int): Single<RedemptionEntity> {
        // Venue id and quantity both go out as strings, so quantity 2 is sent as "2".
        return api.redeem(loyalty.venueId.toString(), RedeemRequest(quantity.toString()))
    }

    override fun submitLoyaltyQr(qrValue: String): Completable {
        val request = QrRequest(qrValue)
        return api.submitLoyaltyQr(request)
            .flatMapCompletable {
                // A non-2xx reply is converted by getThrowable and thrown inside
                // flatMapCompletable, so subscribers receive it through onError.
                if (it.isSuccessful) {
                    Completable.complete()
                } else {
                    throw it.getThrowable()
                }
            }
    }
}
