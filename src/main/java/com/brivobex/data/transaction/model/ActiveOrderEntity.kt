/*
 * Holds one active order with mostly nullable fields; note, dineInNumber and deliveryAddress stay
 * mutable, and deliveryAddress defaults to null.
 */
package com.brivobex.data.transaction.model

data class ActiveOrderEntity(
    val eta: Int?,
    val id: String,
    val items: List<Item>?,
    val paymentType: String?,
    val scheduleOffset: Int,
    val status: String?,
    val time: String?,
    val total: String?,
    val type: String?,
    val vendor: Vendor?,
    val serviceType: String?,
    var note: String?,
    var dineInNumber: String,
    var deliveryAddress: String? = null

)
