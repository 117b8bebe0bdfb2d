/*
 * Pairs an order state with an optional status code, message and per-member statuses.
 */
package com.brivobex.data.order.model

data class OrderStatusEntity(
    val statusCode: Int? = 0,
    val statusMessage: String? = null,
    val orderStatus: OrderStatus,
    val memberStatus: List<MemberStatus>? = null
)
