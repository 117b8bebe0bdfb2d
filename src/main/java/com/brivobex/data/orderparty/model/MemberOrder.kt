/*
 * Holds the item list of one order, as parsed from its JSON text.
 */
package com.brivobex.data.orderparty.model

data class MemberOrder(
    val items: List<OrderToOptions>
)
