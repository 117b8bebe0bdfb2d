/*
 * Request body for creating an order party, where the customer ids and invite message may be
 * omitted.
 */
package com.brivobex.remote.orderparty.request

data class CreateOrderPartyRequest(
    val vendorId: Int,
    val customerIds: List<Int>? = null,
    val inviteMessage: String? = null
)
