/*
 * Defines the delivery address contract that DeliveryAddressDataRepository fulfils by delegating
 * to DeliveryAddressRemoteSource, whose signatures match these one for one.
 */
package com.brivobex.data.deliveryaddress

import io.reactivex.Completable
import io.reactivex.Single

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressDistanceMatrixEntity
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity

/**
 * Delivery address operations: regions, zone validation, add and delete, each returning Single or
 * Completable.
 */
interface DeliveryAddressRepository {
    fun getStateRegions(): Single<List<StateRegionsEntity>>

    /**
     * Each returned row holds elements whose status can be tested with
     * DistanceMatrixEntity.isStatusOK.
     */
    fun validateDeliveryAddressZone(origin: String, destination: String): Single<List<DeliveryAddressDistanceMatrixEntity>>

    fun addDeliveryAddress(deliveryAddressEntity: DeliveryAddressEntity): Single<DeliveryAddressEntity>

    /**
     * Removes the address with the given id and signals completion without a payload.
     */
    fun deleteDeliveryAddress(id: String): Completable
}
