package com.brivobex.data.orderparty

import a7.b_2
import a7.k_2
import a7.o_2
import a7.w_2

import com.brivobex.data.orderparty.model.GroupOrderEntity

import javax.inject.Inject

/**
 * Splits order-party work by source: cache, clear and read-cached go to the local source, every
 * other call goes to the remote source unchanged.
 */
class OrderPartyDataRepository @Inject constructor(
    private val remoteSource: OrderPartyRemoteSource,
    private val localSource: OrderPartyLocalSource,
) : OrderPartyRepository {

    /**
     * Only writes locally; nothing here syncs the cached party with the server.
     */
    override fun cacheOrderParty(orderParty: GroupOrderEntity): b_2 {
        return localSource.cacheOrderParty(orderParty)
    }

    override fun clearOrderParty(): b_2 {
        return localSource.clearOrderParty()
    }

    /**
     * Creating a party does not cache it; callers must call cacheOrderParty themselves.
     */
    override fun createOrderParty(venueId: Int): w_2<GroupOrderEntity> {
        return remoteSource.createOrderParty(venueId)
    }

    /**
     * Deleting remotely leaves any cached copy in place; pair it with clearOrderParty to keep the
     * cache consistent.
     */
    override fun deleteOrderParty(id: Int): b_2 {
        return remoteSource.deleteOrderParty(id)
    }

    override fun getCachedOrderParty(): k_2<GroupOrderEntity> {
        return localSource.getCachedOrderParty()
    }

    override fun getOrderParty(id: String): w_2<GroupOrderEntity> {
        return remoteSource.getOrderParty(id)
    }

    override fun getOrderPartyByCustomerId(id: Int): w_2<GroupOrderEntity> {
        return remoteSource.getOrderPartyByCustomerId(id)
    }

    override fun joinOrderParty(id: String): b_2 {
        return remoteSource.joinOrderParty(id)
    }

    override fun leaveOrderParty(id: Int): b_2 {
        return remoteSource.leaveOrderParty(id)
    }

    override fun reInviteMemberOrderParty(id: Int): b_2 {
        return remoteSource.reInviteMemberOrderParty(id)
    }

    /**
     * The remote source names this argument code, not orderId; the same string is passed through.
     */
    override fun subscribeToOrderPartyStatus(orderId: String): o_2<GroupOrderEntity> {
        return remoteSource.subscribeToOrderPartyStatus(orderId)
    }
}
