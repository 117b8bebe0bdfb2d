/*
 * Declares the operations the repository delegates to, with signatures matching it one for one.
 */
package com.brivobex.data.loyalty

import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.loyalty.entity.LoyaltyAggregate
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.loyalty.entity.RedemptionEntity

interface LoyaltyRemoteSource {

    fun fetchLoyalty(): Single<LoyaltyAggregate>

    fun redeem(loyalty: LoyaltyEntity, quantity: Int): Single<RedemptionEntity>

    /**
     * Completable: a successful submit yields no value, only completion or an error.
     */
    fun submitLoyaltyQr(qrValue: String): Completable

}
