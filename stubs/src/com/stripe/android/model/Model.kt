// Stand-in for the Stripe Android SDK's models (com.stripe:stripe-android, see Stripe.kt): the
// parameters the app builds and the intents and payment methods it reads.
package com.stripe.android.model

import org.json.JSONObject

interface StripeIntent {
    val id: String?
    val status: Status?

    enum class Status(val code: String) {
        RequiresPaymentMethod("requires_payment_method"),
        RequiresConfirmation("requires_confirmation"),
        RequiresAction("requires_action"),
        Processing("processing"),
        RequiresCapture("requires_capture"),
        Canceled("canceled"),
        Succeeded("succeeded"),
    }
}

class PaymentIntent(
    override val id: String?,
    override val status: StripeIntent.Status?,
    val paymentMethodId: String?,
) : StripeIntent

class SetupIntent(
    override val id: String?,
    override val status: StripeIntent.Status?,
    val paymentMethodId: String?,
) : StripeIntent

class PaymentMethod(val id: String?)

class ConfirmPaymentIntentParams private constructor(val paymentMethodId: String, val clientSecret: String) {
    companion object {
        @JvmStatic
        fun createWithPaymentMethodId(paymentMethodId: String, clientSecret: String) =
            ConfirmPaymentIntentParams(paymentMethodId, clientSecret)
    }
}

class ConfirmSetupIntentParams private constructor(
    val paymentMethodCreateParams: PaymentMethodCreateParams,
    val clientSecret: String,
) {
    companion object {
        @JvmStatic
        fun create(paymentMethodCreateParams: PaymentMethodCreateParams, clientSecret: String) =
            ConfirmSetupIntentParams(paymentMethodCreateParams, clientSecret)
    }
}

class PaymentMethodCreateParams private constructor(val card: Card?, val googlePayJson: JSONObject?) {

    class Card private constructor(
        val number: String?,
        val cvc: String?,
        val expiryMonth: Int?,
        val expiryYear: Int?,
    ) {
        class Builder {
            private var number: String? = null
            private var cvc: String? = null
            private var expiryMonth: Int? = null
            private var expiryYear: Int? = null

            fun setNumber(number: String?) = apply { this.number = number }
            fun setCvc(cvc: String?) = apply { this.cvc = cvc }
            fun setExpiryMonth(expiryMonth: Int?) = apply { this.expiryMonth = expiryMonth }
            fun setExpiryYear(expiryYear: Int?) = apply { this.expiryYear = expiryYear }
            fun build() = Card(number, cvc, expiryMonth, expiryYear)
        }
    }

    companion object {
        @JvmStatic
        fun create(card: Card) = PaymentMethodCreateParams(card, null)

        @JvmStatic
        fun createFromGooglePay(googlePayPaymentData: JSONObject) = PaymentMethodCreateParams(null, googlePayPaymentData)
    }
}
