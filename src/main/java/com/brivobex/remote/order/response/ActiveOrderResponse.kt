/*
 * Response pairing a remote status with the active order entities it returns.
 */
package com.brivobex.remote.order.response

import com.brivobex.data.transaction.model.ActiveOrderEntity
import com.brivobex.remote.Status

data class ActiveOrderResponse(
    val status: Status,
    val orders: List<ActiveOrderEntity>
)
