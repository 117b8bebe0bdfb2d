/*
 * Declares the Retrofit endpoints for order recommendations, checkout, submission and status,
 * recent orders, transaction history, favourites and collection. Each call returns an RxJava type
 * that performs the request when subscribed. reviewOrder and placeOrder wrap the body in Response,
 * so non-2xx replies still succeed and callers must check the status. The other Single calls fail
 * on non-2xx replies. The Completable calls ignore any reply body.
 */
package com.brivobex.remote.order

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Completable

import io.reactivex.Single

import com.brivobex.remote.order.request.FavouriteOrderRequest
import com.brivobex.remote.order.request.OrderRequest
import com.brivobex.remote.order.response.ActiveOrderResponse
import com.brivobex.remote.order.response.FavouriteOrderResponse
import com.brivobex.remote.order.response.OrderStatusResponse
import com.brivobex.remote.order.response.PlaceOrderResponse
import com.brivobex.remote.order.response.RecommendResponse
import com.brivobex.remote.order.response.ReviewOrderResponse
import com.brivobex.remote.transaction.response.TransactionResponse

import retrofit2.Response

interface OrderApi {

    @POST("orders/recommendations")
    fun recommend(@Body request: OrderRequest): Single<RecommendResponse>

    @POST("orders/checkout")
    fun reviewOrder(@Body request: OrderRequest): Single<Response<ReviewOrderResponse>>

    /**
     * The Accept-Version header is added only to this request.
     */
    @Headers("Accept-Version: 3")
    @POST("orders/submit")
    fun placeOrder(@Body request: OrderRequest): Single<Response<PlaceOrderResponse>>

    /**
     * When orderPartyId is null, Retrofit leaves the query parameter out, so Kotlin callers can
     * omit it.
     */
    @GET("orders/submit/status/{id}")
    fun getOrderStatus(
        @Path("id") orderId: String,
        @Query("orderPartyId") orderPartyId: String? = null
    ): Single<OrderStatusResponse>

    @GET("customers/me/orders/recent")
    fun fetchActiveOrders(): Single<ActiveOrderResponse>

    /**
     * offset and limit are sent as query parameters exactly as given.
     */
    @GET("customers/me/history")
    fun fetchTransactionHistory(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<TransactionResponse>

    @POST("customers/me/orders/favourites")
    fun favouriteOrder(@Body request: FavouriteOrderRequest): Completable

    /**
     * Retrofit's DELETE annotation does not accept a body, so the general HTTP annotation with
     * hasBody sends the same request type as favouriteOrder.
     */
    @HTTP(method = "DELETE", path = "customers/me/orders/favourites", hasBody = true)
    fun unfavouriteOrder(@Body request: FavouriteOrderRequest): Completable

    /**
     * Retrofit URL-encodes orderId before putting it into the path.
     */
    @PUT("orders/{orderId}/collect")
    fun collectOrder(@Path("orderId") orderId: String): Completable

    @GET("customers/me/orders/favourites")
    fun getFavouriteOrders(): Single<FavouriteOrderResponse>
}
