package com.brivobex.data.deliveryaddress

import a7.b_2
import a7.w_2

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressDistanceMatrixEntity
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity

import javax.inject.Inject

/**
 * Implements DeliveryAddressRepository as a pure pass-through: each method forwards its arguments
 * unchanged and returns the remote source's result.
 */
class DeliveryAddressDataRepository @Inject constructor(private val remoteSource: DeliveryAddressRemoteSource) : DeliveryAddressRepository {

    override fun getStateRegions(): w_2<List<StateRegionsEntity>> = remoteSource.getStateRegions()

    /**
     * Origin and destination are passed through as given; no trimming or emptiness check happens
     * here.
     */
    override fun validateDeliveryAddressZone(origin: String, destination: String): w_2<List<DeliveryAddressDistanceMatrixEntity>> {
        return remoteSource.validateDeliveryAddressZone(origin, destination)
    }

    override fun addDeliveryAddress(deliveryAddressEntity: DeliveryAddressEntity): w_2<DeliveryAddressEntity> {
        return remoteSource.addDeliveryAddress(deliveryAddressEntity)
    }

    /**
     * An empty or unknown id reaches the remote source unchanged.
     */
    override fun deleteDeliveryAddress(id: String): b_2 {
        return remoteSource.deleteDeliveryAddress(id)
    }
}
