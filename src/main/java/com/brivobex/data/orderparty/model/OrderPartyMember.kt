/*
 * Describes one member of a group order, whose order JSON is parsed into a MemberOrder afresh each
 * time memberOrder is read.
 */
package com.brivobex.data.orderparty.model

import com.google.gson.Gson

data class OrderPartyMember(
    val id: Int? = null,
    val customerId: Int? = null,
    val customerName: String? = null,
    val customerImage: String? = null,
    val status: String? = null,
    val order: String? = null,
    val salesOrderId: Int? = null,
) {
    val memberOrder: MemberOrder?
        get() = order?.let {
            Gson().fromJson(order, MemberOrder::class.java)
        }
}
