package com.brivobex.data.deliveryaddress

import a7.b_2
import a7.w_2

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressDistanceMatrixEntity
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity

/**
 * Remote operations for delivery addresses; method signatures mirror DeliveryAddressRepository one
 * for one.
 */
interface DeliveryAddressRemoteSource {
    fun getStateRegions(): w_2<List<StateRegionsEntity>>

    /**
     * Returns distance matrix rows for the origin and destination pair.
     */
    fun validateDeliveryAddressZone(origin: String, destination: String): w_2<List<DeliveryAddressDistanceMatrixEntity>>

    fun addDeliveryAddress(deliveryAddressEntity: DeliveryAddressEntity): w_2<DeliveryAddressEntity>

    fun deleteDeliveryAddress(id: String): b_2
}
