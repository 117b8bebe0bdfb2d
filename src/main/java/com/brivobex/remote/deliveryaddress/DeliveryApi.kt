/*
 * Declares Retrofit endpoints for the current customer's saved addresses and for region lookup.
 * The POST emits the stored address, and the DELETE emits only completion or error.
 */
package com.brivobex.remote.deliveryaddress

import com.brivobex.remote.deliveryaddress.request.AddDeliveryAddressRequest
import com.brivobex.remote.deliveryaddress.response.DeliveryAddressResponse
import com.brivobex.remote.deliveryaddress.response.StateRegionsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DeliveryApi {

    @POST("customers/me/addresses")
    fun addDeliveryAddress(@Body request: AddDeliveryAddressRequest): Single<DeliveryAddressResponse>

    @DELETE("customers/me/addresses/{addressId}")
    fun deleteDeliveryAddress(@Path("addressId") addressId: String): Completable

    /**
     * The country is fixed as AU in the path, so only those regions are requested.
     */
    @GET("countries/AU/regions")
    fun getStateRegions(): Single<StateRegionsResponse>
}
