/*
 * Implements the order-party repository by passing each call unchanged to one of two injected
 * sources: the local source handles caching, clearing and reading the cached party, and the remote
 * source handles every other operation. No results are combined or transformed, and nothing is
 * cached automatically, so callers must call cacheOrderParty themselves before getCachedOrderParty
 * can return a fetched or created party.
 */
package com.brivobex.data.orderparty

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import com.brivobex.data.orderparty.model.GroupOrderEntity

import javax.inject.Inject

class OrderPartyDataRepository @Inject constructor(
    private val remoteSource: OrderPartyRemoteSource,
    private val localSource: OrderPartyLocalSource,
) : OrderPartyRepository {

    override fun cacheOrderParty(orderParty: GroupOrderEntity): Completable {
        return localSource.cacheOrderParty(orderParty)
    }

    override fun clearOrderParty(): Completable {
        return localSource.clearOrderParty()
    }

    override fun createOrderParty(venueId: Int): Single<GroupOrderEntity> {
        return remoteSource.createOrderParty(venueId)
    }

    override fun deleteOrderParty(id: Int): Completable {
        return remoteSource.deleteOrderParty(id)
    }

    /**
     * The Maybe type lets the local source complete empty when no party is stored, instead of
     * failing.
     */
    override fun getCachedOrderParty(): Maybe<GroupOrderEntity> {
        return localSource.getCachedOrderParty()
    }

    override fun getOrderParty(id: String): Single<GroupOrderEntity> {
        return remoteSource.getOrderParty(id)
    }

    override fun getOrderPartyByCustomerId(id: Int): Single<GroupOrderEntity> {
        return remoteSource.getOrderPartyByCustomerId(id)
    }

    override fun joinOrderParty(id: String): Completable {
        return remoteSource.joinOrderParty(id)
    }

    override fun leaveOrderParty(id: Int): Completable {
        return remoteSource.leaveOrderParty(id)
    }

    override fun reInviteMemberOrderParty(id: Int): Completable {
        return remoteSource.reInviteMemberOrderParty(id)
    }

    /**
     * The argument is passed by position, so the remote source's parameter named code receives
     * this orderId.
     */
    override fun subscribeToOrderPartyStatus(orderId: String): Observable<GroupOrderEntity> {
        return remoteSource.subscribeToOrderPartyStatus(orderId)
    }
}
