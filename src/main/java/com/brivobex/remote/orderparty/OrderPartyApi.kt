/*
 * Declares the Retrofit endpoints for order parties, each relative to the client's base URL. Calls
 * that return a Response leave status checking to the caller, while Completable calls signal a
 * non-2xx status as an error themselves.
 */
package com.brivobex.remote.orderparty

import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.remote.orderparty.request.CreateOrderPartyRequest
import com.brivobex.remote.orderparty.request.PutOrderPartyRequest
import com.brivobex.remote.orderparty.response.GetOrderPartyResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderPartyApi {
    @POST("orderparties")
    fun createOrderParty(@Body request: CreateOrderPartyRequest): Single<Response<GroupOrderEntity>>

    @GET("orderparties/status/{id}")
    fun fetchOrderParty(@Path("id") id: String): Single<Response<GroupOrderEntity>>

    @POST("orderparties/{id}/members")
    fun joinOrderParty(@Path("id") id: String): Single<Response<Unit>>

    @DELETE("orderparties/{id}")
    fun deleteOrderParty(@Path("id") id: Int): Completable

    /**
     * Shared by leave and re-invite, which differ only in the status sent in the body; the id here
     * is an Int, whereas fetch and join take a String.
     */
    @PUT("orderparties/{id}/invites")
    fun putOrderParty(@Path("id") id: Int, @Body request: PutOrderPartyRequest): Completable

    @GET("orderparties")
    fun fetchOrderPartyByCustomerId(@Query("customerId") id: Int): Single<Response<GetOrderPartyResponse>>
}
