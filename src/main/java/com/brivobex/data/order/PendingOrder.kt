/*
 * Either no pending order, or exactly one wrapped OrderEntity.
 */
package com.brivobex.data.order

import com.brivobex.data.order.model.OrderEntity

sealed class PendingOrder {

    object None : PendingOrder()

    data class Order(val order: OrderEntity) : PendingOrder()
}
