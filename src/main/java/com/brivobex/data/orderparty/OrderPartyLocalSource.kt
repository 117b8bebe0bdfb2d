package com.brivobex.data.orderparty

import a7.b_2
import a7.k_2

import com.brivobex.data.orderparty.model.GroupOrderEntity

/**
 * Holds at most the one cached order party that is read, written and cleared here.
 */
interface OrderPartyLocalSource {
    fun cacheOrderParty(orderParty: GroupOrderEntity): b_2
    fun clearOrderParty(): b_2
    fun getCachedOrderParty(): k_2<GroupOrderEntity>
}
