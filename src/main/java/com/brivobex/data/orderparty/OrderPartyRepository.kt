package com.brivobex.data.orderparty

import a7.b_2
import a7.k_2
import a7.o_2
import a7.w_2

import com.brivobex.data.orderparty.model.GroupOrderEntity

/**
 * Joins and reads use a string id, while delete, leave and re-invite use an int id.
 */
interface OrderPartyRepository {
    fun cacheOrderParty(orderParty: GroupOrderEntity): b_2
    fun clearOrderParty(): b_2
    fun createOrderParty(venueId: Int): w_2<GroupOrderEntity>
    fun deleteOrderParty(id: Int): b_2
    fun getCachedOrderParty(): k_2<GroupOrderEntity>
    fun getOrderParty(id: String): w_2<GroupOrderEntity>
    fun getOrderPartyByCustomerId(id: Int): w_2<GroupOrderEntity>
    fun joinOrderParty(id: String): b_2
    fun leaveOrderParty(id: Int): b_2
    fun reInviteMemberOrderParty(id: Int): b_2
    fun subscribeToOrderPartyStatus(orderId: String): o_2<GroupOrderEntity>
}
