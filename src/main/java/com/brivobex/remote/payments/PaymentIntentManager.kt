package com.brivobex.remote.payments

import a7.w_2

import com.brivobex.data.payments.model.CreditCardEntity

import java.math.BigDecimal

/**
 * Each operation yields one intent result; the amount is a BigDecimal so currency values are not
 * rounded.
 */
internal interface PaymentIntentManager {

    fun createAndConfirmSetupIntentWithCard(creditCardEntity: CreditCardEntity): w_2<IntentResult>

    fun confirmPayment(clientSecret: String, paymentMethodId: String): w_2<IntentResult>

    fun requestPaymentIntent(amount: BigDecimal): w_2<IntentResult>
}
