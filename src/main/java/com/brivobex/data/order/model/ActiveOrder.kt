/*
 * Holds a submitted order together with its venue and optional group order, status, collected flag
 * and note, with shortcuts into the submit result.
 */
package com.brivobex.data.order.model

import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.venue.entity.VenueEntity

data class ActiveOrder(
    val orderSubmitResult: OrderSubmitResultEntity,
    val venue: VenueEntity,
    val groupOrder: GroupOrderEntity? = null,
    val status: String? = null,
    val isCollected: Boolean = false,
    val orderNote: String? = ""
) {
    val orderPartyId: String?
        get() = orderSubmitResult.order.orderPartyId?.toString()

    val order: OrderEntity
        get() = orderSubmitResult.order

    /**
     * Throws IllegalArgumentException if the submitted order has no id, so read this only after
     * submission has assigned one.
     */
    val orderId: String
        get() = requireNotNull(orderSubmitResult.order.id)

    val venueId: Int
        get() = order.venueId
}
