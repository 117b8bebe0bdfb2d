/*
 * Implements DeliveryAddressRemoteSource. Address adds, deletes and region lookups go to
 * DeliveryApi, and the zone check goes to GoogleDistanceMatrixApi. Each method unwraps the one
 * field callers need from its response wrapper, and no state is kept between calls.
 */
package com.brivobex.remote.deliveryaddress

import com.brivobex.data.deliveryaddress.DeliveryAddressRemoteSource
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressDistanceMatrixEntity
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.deliveryaddress.entity.StateRegionsEntity
import com.brivobex.remote.deliveryaddress.request.AddDeliveryAddressRequest
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class DeliveryAddressRemoteSourceImpl @Inject constructor(
    private val deliveryApi: DeliveryApi,
    private val googleDistanceMatrixApi: GoogleDistanceMatrixApi
) : DeliveryAddressRemoteSource {

    override fun addDeliveryAddress(deliveryAddressEntity: DeliveryAddressEntity): Single<DeliveryAddressEntity> {
        // Copies only these five address fields into the request; other entity fields, if any, are
        // not sent.
        val request = with(deliveryAddressEntity) {
            AddDeliveryAddressRequest(address1, address2, suburb, postcode, state)
        }
        // The address returned comes from the server's response, not from the entity passed in.
        return deliveryApi.addDeliveryAddress(request).map { it.address }
    }

    override fun deleteDeliveryAddress(id: String): Completable = deliveryApi.deleteDeliveryAddress(id)

    override fun getStateRegions(): Single<List<StateRegionsEntity>> {
        return deliveryApi.getStateRegions().map { it.regions }
    }

    override fun validateDeliveryAddressZone(origin: String, destination: String): Single<List<DeliveryAddressDistanceMatrixEntity>> {

        return googleDistanceMatrixApi.getDeliveryAddressDistance(
            origin = origin,
            destination = destination
        ).map {
            // A successful reply may still carry error_message. Throwing inside map turns it into
            // an onError signal, so callers never receive its rows.
            if (!it.error_message.isNullOrEmpty()) {
                throw Throwable(it.error_message)
            }

            it.rows
        }
    }
}
