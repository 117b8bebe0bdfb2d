/*
 * Implements DeliveryAddressRepository by forwarding each of its four calls unchanged to the
 * injected remote source. Results, errors and scheduling are whatever that source's Single or
 * Completable provides. Nothing is cached or mapped, so the repository keeps no state of its own.
 */
package com.brivobex.data.deliveryaddress

import io.reactivex.Completable
import io.reactivex.Single

import com.brivobex.data.deliveryaddress.entity.DeliveryAddressDistanceMatrixEntity
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity

import javax.inject.Inject

class DeliveryAddressDataRepository @Inject constructor(private val remoteSource: DeliveryAddressRemoteSource) : DeliveryAddressRepository {

    override fun getStateRegions(): Single<List<StateRegionsEntity>> = remoteSource.getStateRegions()

    /**
     * Passes origin and destination on in the order the caller gave them.
     */
    override fun validateDeliveryAddressZone(origin: String, destination: String): Single<List<DeliveryAddressDistanceMatrixEntity>> {
        return remoteSource.validateDeliveryAddressZone(origin, destination)
    }

    override fun addDeliveryAddress(deliveryAddressEntity: DeliveryAddressEntity): Single<DeliveryAddressEntity> {
        return remoteSource.addDeliveryAddress(deliveryAddressEntity)
    }

    /**
     * Completion carries only success or failure; no deleted entity comes back.
     */
    override fun deleteDeliveryAddress(id: String): Completable {
        return remoteSource.deleteDeliveryAddress(id)
    }
}
