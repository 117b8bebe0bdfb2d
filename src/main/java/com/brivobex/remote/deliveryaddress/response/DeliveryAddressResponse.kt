/*
 * Response wrapper that carries one delivery address entity as address.
 */
package com.brivobex.remote.deliveryaddress.response

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity

data class DeliveryAddressResponse(
    val address: DeliveryAddressEntity
)
