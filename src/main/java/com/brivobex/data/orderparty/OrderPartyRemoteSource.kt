package com.brivobex.data.orderparty

import a7.b_2
import a7.o_2
import a7.w_2

import com.brivobex.data.orderparty.model.GroupOrderEntity

/**
 * Some parties are looked up by string id and others by int id; keep each call's id type as
 * declared.
 */
interface OrderPartyRemoteSource {
    fun createOrderParty(venueId: Int): w_2<GroupOrderEntity>
    fun deleteOrderParty(id: Int): b_2
    fun getOrderParty(id: String): w_2<GroupOrderEntity>
    fun getOrderPartyByCustomerId(id: Int): w_2<GroupOrderEntity>
    fun joinOrderParty(id: String): b_2
    fun leaveOrderParty(id: Int): b_2
    fun reInviteMemberOrderParty(id: Int): b_2
    /**
     * Returns a stream of party updates rather than a single value.
     */
    fun subscribeToOrderPartyStatus(code: String): o_2<GroupOrderEntity>
}
