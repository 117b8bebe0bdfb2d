/*
 * Declares the order data operations as RxJava types: Completable for actions that return nothing,
 * Single for one-shot lookups, submissions and cache reads, and Observable for order status, which
 * can emit many times. Draft orders are cached per venue and one active order is held locally,
 * while placing, reviewing, recommending, favouriting, collecting and listing orders are server
 * calls.
 */
package com.brivobex.data.order

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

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

interface OrderRepository {
    fun cache(order: OrderEntity, venue: VenueEntity): Completable

    fun cacheActiveOrder(activeOrder: ActiveOrder): Completable

    fun clearCache(venue: VenueEntity): Completable

    fun collectOrder(orderId: String): Completable

    fun evictActiveOrder(): Completable

    fun favouriteOrder(orderId: String): Completable

    fun fetchRecentOrders(): Single<List<TransactionEntity>>

    fun getActiveOrders(): Single<List<ActiveOrderEntity>>

    fun getCached(venue: VenueEntity): Single<OrderEntity>

    fun getCachedActiveOrder(): Single<ActiveOrder>

    fun getFavouriteOrders(): Single<List<FavouriteOrderEntity>>

    /**
     * With both defaults, placeOrder(order) submits with no note and no payment token; the
     * implementation forwards these nulls unchanged.
     */
    fun placeOrder(order: OrderEntity, note: String? = null, card: PaymentToken? = null): Single<OrderSubmitResultEntity>

    fun recommend(order: OrderEntity): Single<List<RecommendationEntity>>

    fun reviewOrder(order: OrderEntity): Single<OrderReviewEntity>

    /**
     * orderPartyId may be null; ActiveOrder exposes both orderId and a nullable orderPartyId in
     * matching types.
     */
    fun subscribeToOrderStatus(orderId: String, orderPartyId: String?): Observable<OrderStatusEntity>

    fun unfavouriteOrder(orderId: String): Completable
}
