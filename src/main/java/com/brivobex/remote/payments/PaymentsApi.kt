package com.brivobex.remote.payments

import J9.a_2
import J9.b_2
import J9.f_2
import J9.o_2
import J9.p_2

import a7.w_2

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

import retrofit2.y_2

import t7.s_2

internal interface PaymentsApi {

    @f_2("customers/me/payments/plans")
    fun fetchTopupPlans(): w_2<TopupPlansResponse>

    /**
     * The intent type is fixed in the query string, so setup and payment intents share one path.
     */
    @o_2("customers/me/payments/sources/intent?type=setup")
    fun getSetupIntentSecret(): w_2<SetupIntentSecretResponse>

    @o_2("customers/me/payments/sources")
    fun addPaymentSource(@a_2 addCardRequest: AddCardRequest): w_2<AddPaymentSourceResponse>

    @f_2("customers/me/payments/sources")
    fun fetchPaymentSources(): w_2<PaymentSourcesResponse>

    /**
     * The id is substituted into the path, so it must be the source id returned by
     * fetchPaymentSources.
     */
    @b_2("customers/me/payments/sources/{id}")
    fun deletePaymentSource(@J9.s_2("id") id: String): w_2<s_2>

    @f_2("customers/me/payments/methods")
    fun fetchPaymentMethods(): w_2<PaymentMethodsResponse>

    /**
     * Only this call and the gateway calls wrap the body in a Retrofit response, exposing status
     * and headers; the other calls yield the bare body.
     */
    @p_2("customers/me/payments")
    fun putPayments(@a_2 request: PutPaymentsRequest): w_2<y_2<PutPaymentsResponse>>

    @o_2("customers/me/payments/sources/intent?type=payment")
    fun createPaymentIntent(@a_2 request: CreatePaymentIntentRequest): w_2<CreatePaymentIntentResponse>

    /**
     * Transaction status is fetched once per call; repeat the request to poll.
     */
    @f_2("customers/me/payments/status/{transactionId}")
    fun getTransactionStatus(@J9.s_2("transactionId") id: String): w_2<TransactionStatusResponse>
}
