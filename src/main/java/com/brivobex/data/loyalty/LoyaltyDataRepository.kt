/*
 * Implements the loyalty repository by forwarding each call unchanged to the injected remote
 * source, so results, errors and subscription timing all come from that source, with no caching or
 * mapping in between.
 */
package com.brivobex.data.loyalty

import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.loyalty.entity.LoyaltyAggregate
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.loyalty.entity.RedemptionEntity
import javax.inject.Inject

class LoyaltyDataRepository @Inject constructor(
        private val remote: LoyaltyRemoteSource
) : LoyaltyRepository {

    override fun getLoyalty(): Single<LoyaltyAggregate> =
            remote.fetchLoyalty()

    /**
     * The quantity is passed on without any range check here.
     */
    override fun redeem(loyalty: LoyaltyEntity, quantity: Int): Single<RedemptionEntity> =
            remote.redeem(loyalty, quantity)

    override fun submitLoyaltyQr(qrValue: String): Completable =
            remote.submitLoyaltyQr(qrValue)
}
