/*
 * Retrofit declarations for the signed-in customer's payment endpoints, all under
 * customers/me/payments relative to the base URL. Most calls return the decoded body directly, so
 * an HTTP error status fails the Single. putPayments alone wraps its body in Response, which
 * leaves status checks to the caller. Setup and payment intents share one path and differ only in
 * the type query parameter fixed in each annotation.
 */
package com.brivobex.remote.payments

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

import io.reactivex.Single

import com.brivobex.remote.payments.request.AddCardRequest
import com.brivobex.remote.payments.request.CreatePaymentIntentRequest
import com.brivobex.remote.payments.request.PutPaymentsRequest
import com.brivobex.remote.payments.response.AddPaymentSourceResponse
import com.brivobex.remote.payments.response.CreatePaymentIntentResponse
import com.brivobex.remote.payments.response.PaymentMethodsResponse
import com.brivobex.remote.payments.response.PaymentSourcesResponse
import com.brivobex.remote.payments.response.PutPaymentsResponse
import com.brivobex.remote.payments.response.SetupIntentSecretResponse
import com.brivobex.remote.payments.response.TopupPlansResponse
import com.brivobex.remote.payments.response.TransactionStatusResponse

import retrofit2.Response
import kotlin.Unit
import retrofit2.http.Path

interface PaymentsApi {

    @GET("customers/me/payments/plans")
    fun fetchTopupPlans(): Single<TopupPlansResponse>

    @POST("customers/me/payments/sources/intent?type=setup")
    fun getSetupIntentSecret(): Single<SetupIntentSecretResponse>

    @POST("customers/me/payments/sources")
    fun addPaymentSource(@Body addCardRequest: AddCardRequest): Single<AddPaymentSourceResponse>

    @GET("customers/me/payments/sources")
    fun fetchPaymentSources(): Single<PaymentSourcesResponse>

    @DELETE("customers/me/payments/sources/{id}")
    fun deletePaymentSource(@Path("id") id: String): Single<Unit>

    @GET("customers/me/payments/methods")
    fun fetchPaymentMethods(): Single<PaymentMethodsResponse>

    @PUT("customers/me/payments")
    fun putPayments(@Body request: PutPaymentsRequest): Single<Response<PutPaymentsResponse>>

    /**
     * Posts to the same path as getSetupIntentSecret, but with type=payment and a request body.
     */
    @POST("customers/me/payments/sources/intent?type=payment")
    fun createPaymentIntent(@Body request: CreatePaymentIntentRequest): Single<CreatePaymentIntentResponse>

    /**
     * The id argument fills the path segment bound by the transactionId name.
     */
    @GET("customers/me/payments/status/{transactionId}")
    fun getTransactionStatus(@Path("transactionId") id: String): Single<TransactionStatusResponse>
}
