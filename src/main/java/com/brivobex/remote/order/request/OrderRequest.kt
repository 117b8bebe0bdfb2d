/*
 * Request body shared by the recommend, reviewOrder and placeOrder calls. Items, service type and
 * venue id are always required.
 */
package com.brivobex.remote.order.request

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.deliveryaddress.entity.Distance
import com.brivobex.data.deliveryaddress.entity.Duration

/**
 * seatingInfo is the only mutable field. The fields from payment onward default to null, so
 * callers can set only the ones they need by name.
 */
data class OrderRequest(
    val items: List<Item>,
    val nonce: String?,
    val serviceType: String,
    val venueId: Int,
    val deviceId: String?,
    val channelId: String?,
    val orderNote: String?,
    val orderSchedule: OrderSchedule?,
    var seatingInfo: String?,
    val payment: Payment? = null,
    val address: DeliveryAddressEntity? = null,
    val customerId: Int? = null,
    val orderPartyId: Int? = null,
    val mobile: String? = null,
    val travelMethod: String? = null,
    val duration: Duration? = null,
    val distance: Distance? = null
)
