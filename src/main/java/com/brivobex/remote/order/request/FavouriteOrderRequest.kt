/*
 * Request body naming the order to favourite or unfavourite.
 */
package com.brivobex.remote.order.request

data class FavouriteOrderRequest(val orderId: String)
