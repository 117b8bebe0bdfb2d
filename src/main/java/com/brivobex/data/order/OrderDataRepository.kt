/*
 * Delegates every OrderRepository call unchanged to one of two sources: the venue-keyed draft
 * cache and the active-order cache go to localSource, and all server operations go to
 * remoteSource. No call is combined, retried or transformed, so the returned Rx type and error
 * behaviour are exactly those of the source used.
 */
package com.brivobex.data.order

import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.payments.model.PaymentToken
import com.brivobex.data.venue.entity.VenueEntity

import javax.inject.Inject

class OrderDataRepository @Inject constructor(
    private val localSource: OrderLocalSource,
    private val remoteSource: OrderRemoteSource
) : OrderRepository {
    override fun cache(order: OrderEntity, venue: VenueEntity) = localSource.cache(order, venue)

    override fun cacheActiveOrder(activeOrder: ActiveOrder) = localSource.cacheActiveOrder(activeOrder)

    override fun clearCache(venue: VenueEntity) = localSource.clearCache(venue)

    override fun collectOrder(orderId: String) = remoteSource.collectOrder(orderId)

    override fun evictActiveOrder() = localSource.evictActiveOrder()

    override fun favouriteOrder(orderId: String) = remoteSource.favouriteOrder(orderId)

    override fun fetchRecentOrders() = remoteSource.fetchRecentOrders()

    /**
     * Despite the get prefix this always asks the server through fetchActiveOrders;
     * getCachedActiveOrder is the local counterpart and the two are never merged here.
     */
    override fun getActiveOrders() = remoteSource.fetchActiveOrders()

    override fun getCached(venue: VenueEntity) = localSource.getCached(venue)

    override fun getCachedActiveOrder() = localSource.getCachedActiveOrder()

    override fun getFavouriteOrders() = remoteSource.fetchFavouriteOrders()

    /**
     * The defaults for note and card are declared on OrderRepository, so callers may omit them,
     * and the resulting nulls are passed straight through to the remote source.
     */
    override fun placeOrder(order: OrderEntity, note: String?, card: PaymentToken?) =
        remoteSource.placeOrder(order, note, card)

    override fun recommend(order: OrderEntity) = remoteSource.recommend(order)

    override fun reviewOrder(order: OrderEntity) = remoteSource.reviewOrder(order)

    override fun subscribeToOrderStatus(orderId: String, orderPartyId: String?) =
        remoteSource.subscribeToOrderStatus(orderId, orderPartyId)

    override fun unfavouriteOrder(orderId: String) = remoteSource.unfavouriteOrder(orderId)
}
