/*
 * Primary address plus a delivery list; an omitted delivery list becomes empty, but an explicit
 * null stays null.
 */
package com.brivobex.data.user.entity

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity

data class Address(
    val primary: Primary,
    val delivery: List<DeliveryAddressEntity>? = emptyList()
)
