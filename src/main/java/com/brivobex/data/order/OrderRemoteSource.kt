package com.brivobex.data.order

import a7.b_2
import a7.o_2
import a7.w_2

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
 * Server calls; the b_2 returns carry no payload, the w_2 ones yield a single value.
 */
interface OrderRemoteSource {
    fun collectOrder(orderId: String): b_2

    fun favouriteOrder(orderId: String): b_2

    fun fetchActiveOrders(): w_2<List<ActiveOrderEntity>>

    fun fetchFavouriteOrders(): w_2<List<FavouriteOrderEntity>>

    fun fetchRecentOrders(): w_2<List<TransactionEntity>>

    fun placeOrder(order: OrderEntity, note: String?, card: PaymentToken?): w_2<OrderSubmitResultEntity>

    fun recommend(order: OrderEntity): w_2<List<RecommendationEntity>>

    fun reviewOrder(order: OrderEntity): w_2<OrderReviewEntity>

    /**
     * Returns o_2 rather than w_2, so status updates can arrive more than once for one order.
     */
    fun subscribeToOrderStatus(orderId: String, orderPartyId: String?): o_2<OrderStatusEntity>

    fun unfavouriteOrder(orderId: String): b_2
}
