package com.brivobex.data.order

import a7.b_2
import a7.w_2

import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.venue.entity.VenueEntity

/**
 * Device-side storage of a pending order per venue and of the single active order.
 */
interface OrderLocalSource {
    fun cache(order: OrderEntity, venue: VenueEntity): b_2

    fun cacheActiveOrder(activeOrder: ActiveOrder): b_2

    /**
     * Not exposed through the repository, so callers of OrderRepository cannot reach it.
     */
    fun clearActiveOrders(): b_2

    fun clearCache(venue: VenueEntity): b_2

    fun evictActiveOrder(): b_2

    fun getCached(venue: VenueEntity): w_2<OrderEntity>

    fun getCachedActiveOrder(): w_2<ActiveOrder>
}
