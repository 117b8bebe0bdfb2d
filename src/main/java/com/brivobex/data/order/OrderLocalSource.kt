/*
 * Local storage contract for orders: draft OrderEntity values are stored, read and cleared per
 * venue, and one ActiveOrder can be cached, read, evicted or cleared; writes report only
 * completion.
 */
package com.brivobex.data.order

import io.reactivex.Completable
import io.reactivex.Single

import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.venue.entity.VenueEntity

interface OrderLocalSource {
    fun cache(order: OrderEntity, venue: VenueEntity): Completable

    fun cacheActiveOrder(activeOrder: ActiveOrder): Completable

    fun clearActiveOrders(): Completable

    fun clearCache(venue: VenueEntity): Completable

    fun evictActiveOrder(): Completable

    fun getCached(venue: VenueEntity): Single<OrderEntity>

    fun getCachedActiveOrder(): Single<ActiveOrder>
}
