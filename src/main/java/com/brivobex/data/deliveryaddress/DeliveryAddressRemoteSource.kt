/*
 * Declares the remote operations behind delivery addresses: fetching state regions, checking an
 * origin and destination pair, adding an address and deleting one by id.
 */
package com.brivobex.data.deliveryaddress

import io.reactivex.Completable
import io.reactivex.Single

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressDistanceMatrixEntity
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity

interface DeliveryAddressRemoteSource {
    fun getStateRegions(): Single<List<StateRegionsEntity>>

    fun validateDeliveryAddressZone(origin: String, destination: String): Single<List<DeliveryAddressDistanceMatrixEntity>>

    /**
     * Returns an entity of its own, which may differ from the one passed in.
     */
    fun addDeliveryAddress(deliveryAddressEntity: DeliveryAddressEntity): Single<DeliveryAddressEntity>

    fun deleteDeliveryAddress(id: String): Completable
}
