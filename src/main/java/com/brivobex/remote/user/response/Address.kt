package com.brivobex.remote.user.response

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity

/**
 * Model holding Address and DeliveryAddress.
 */
data class Address(
    val primary : Primary,
    val delivery : List<DeliveryAddressEntity>? = emptyList(),
)
