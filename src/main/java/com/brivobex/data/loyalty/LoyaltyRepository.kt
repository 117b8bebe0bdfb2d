/*
 * Defines the loyalty operations callers depend on; LoyaltyDataRepository fulfils each by calling
 * the same-named LoyaltyRemoteSource method.
 */
package com.brivobex.data.loyalty

import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.loyalty.entity.LoyaltyAggregate
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.loyalty.entity.RedemptionEntity

interface LoyaltyRepository {

    fun getLoyalty(): Single<LoyaltyAggregate>

    fun redeem(loyalty: LoyaltyEntity, quantity: Int): Single<RedemptionEntity>

    fun submitLoyaltyQr(qrValue: String): Completable

}
