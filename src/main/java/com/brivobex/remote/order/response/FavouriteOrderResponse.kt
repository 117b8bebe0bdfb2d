/*
 * Response carrying only the list of favourite order entities, with no status field.
 */
package com.brivobex.remote.order.response

import com.brivobex.data.order.model.FavouriteOrderEntity

data class FavouriteOrderResponse(
    val orders: List<FavouriteOrderEntity>
)
