package com.brivobex.data.order

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.OrderReviewEntity
import com.brivobex.data.order.model.OrderStatusEntity
import com.brivobex.data.order.model.OrderSubmitResultEntity
import com.brivobex.data.order.model.RecommendationEntity
import com.brivobex.data.payments.model.PaymentToken
import com.brivobex.data.transaction.model.ActiveOrderEntity
import com.brivobex.data.transaction.model.TransactionEntity

/**
 * Server calls; the Completable returns carry no payload, the Single ones yield a single value.
 */
interface OrderRemoteSource {
    fun collectOrder(orderId: String): Completable

    fun favouriteOrder(orderId: String): Completable

    fun fetchActiveOrders(): Single<List<ActiveOrderEntity>>

    fun fetchFavouriteOrders(): Single<List<FavouriteOrderEntity>>

    fun fetchRecentOrders(): Single<List<TransactionEntity>>

    fun placeOrder(order: OrderEntity, note: String?, card: PaymentToken?): Single<OrderSubmitResultEntity>

    fun recommend(order: OrderEntity): Single<List<RecommendationEntity>>

    fun reviewOrder(order: OrderEntity): Single<OrderReviewEntity>

    /**
     * Returns Observable rather than Single, so status updates can arrive more than once for one order.
     */
    fun subscribeToOrderStatus(orderId: String, orderPartyId: String?): Observable<OrderStatusEntity>

    fun unfavouriteOrder(orderId: String): Completable
}
