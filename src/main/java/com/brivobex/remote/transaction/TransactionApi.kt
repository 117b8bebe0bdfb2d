/*
 * Retrofit interface for the current customer's paged transaction history and for emailing
 * receipts, returning RxJava types.
 */
package com.brivobex.remote.transaction

import io.reactivex.Completable
import io.reactivex.Single
import com.brivobex.remote.transaction.request.EmailReceiptRequest
import com.brivobex.remote.transaction.response.TransactionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TransactionApi {

    /**
     * Offset and limit are sent unchanged as query parameters.
     */
    @GET("customers/me/history")
    fun fetchTransactionHistory(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): Single<TransactionResponse>

    /**
     * The Completable ignores any response body; only success or error reaches the caller.
     */
    @POST("customers/me/receipt")
    fun emailReceipt(@Body emailReceiptRequest: EmailReceiptRequest): Completable

}
