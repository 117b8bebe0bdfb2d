/*
 * Abstraction over payment intent flows in which each operation emits one IntentResult or an error
 * through an RxJava Single.
 */
package com.brivobex.remote.payments

import io.reactivex.Single

import com.brivobex.data.payments.model.CreditCardEntity

import java.math.BigDecimal

interface PaymentIntentManager {

    fun createAndConfirmSetupIntentWithCard(creditCardEntity: CreditCardEntity): Single<IntentResult>

    fun confirmPayment(clientSecret: String, paymentMethodId: String): Single<IntentResult>

    fun requestPaymentIntent(amount: BigDecimal): Single<IntentResult>
}
