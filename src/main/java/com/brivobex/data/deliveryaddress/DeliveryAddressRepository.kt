package com.brivobex.data.deliveryaddress

import a7.b_2
import a7.w_2

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressDistanceMatrixEntity
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity

/**
 * Delivery address operations: regions, zone validation, add and delete, each returning w_2 or
 * b_2.
 */
interface DeliveryAddressRepository {
    fun getStateRegions(): w_2<List<StateRegionsEntity>>

    fun validateDeliveryAddressZone(origin: String, destination: String): w_2<List<DeliveryAddressDistanceMatrixEntity>>

    fun addDeliveryAddress(deliveryAddressEntity: DeliveryAddressEntity): w_2<DeliveryAddressEntity>

    fun deleteDeliveryAddress(id: String): b_2
}
