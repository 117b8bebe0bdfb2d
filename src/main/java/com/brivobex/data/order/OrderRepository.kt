package com.brivobex.data.order

import a7.b_2
import a7.o_2
import a7.w_2

import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.OrderReviewEntity
import com.brivobex.data.order.model.OrderStatusEntity
import com.brivobex.data.order.model.OrderSubmitResultEntity
import com.brivobex.data.order.model.RecommendationEntity
import com.brivobex.data.payments.model.PaymentToken
import com.brivobex.data.transaction.model.ActiveOrderEntity
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.data.venue.entity.VenueEntity

/**
 * Contract the rest of the app uses for orders, hiding whether data is local or remote.
 */
interface OrderRepository {
    fun cache(order: OrderEntity, venue: VenueEntity): b_2

    fun cacheActiveOrder(activeOrder: ActiveOrder): b_2

    fun clearCache(venue: VenueEntity): b_2

    fun collectOrder(orderId: String): b_2

    fun evictActiveOrder(): b_2

    fun favouriteOrder(orderId: String): b_2

    fun fetchRecentOrders(): w_2<List<TransactionEntity>>

    fun getActiveOrders(): w_2<List<ActiveOrderEntity>>

    /**
     * Keyed by venue, so each venue holds its own cached OrderEntity.
     */
    fun getCached(venue: VenueEntity): w_2<OrderEntity>

    fun getCachedActiveOrder(): w_2<ActiveOrder>

    fun getFavouriteOrders(): w_2<List<FavouriteOrderEntity>>

    /**
     * Note and card default to null; callers may place an order without either.
     */
    fun placeOrder(order: OrderEntity, note: String? = null, card: PaymentToken? = null): w_2<OrderSubmitResultEntity>

    fun recommend(order: OrderEntity): w_2<List<RecommendationEntity>>

    fun reviewOrder(order: OrderEntity): w_2<OrderReviewEntity>

    /**
     * orderPartyId is null for an order that is not part of a group order.
     */
    fun subscribeToOrderStatus(orderId: String, orderPartyId: String?): o_2<OrderStatusEntity>

    fun unfavouriteOrder(orderId: String): b_2
}
