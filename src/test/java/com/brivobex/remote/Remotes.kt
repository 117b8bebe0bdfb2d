/*
 * Shared fixtures for the remote tests. It provides a push provider with fixed values and a
 * factory for the payments source, wired to the Fat Zebra endpoint and credentials read from
 * BuildConfigHolder. Card set-up and payment intents through the other provider fail at once, so
 * only the Fat Zebra path can succeed.
 */
package com.brivobex.remote

import com.brivobex.data.payments.model.CreditCardEntity
import com.brivobex.remote.payments.FatZebraCredentials
import com.brivobex.remote.payments.IntentResult
import com.brivobex.remote.payments.PaymentIntentManager
import com.brivobex.remote.payments.PaymentsRemoteSourceImpl
import config.BuildConfigHolder
import config.BuildConfigKey
import io.reactivex.Single
import java.math.BigDecimal

/** What the remote tests need beyond data's AppGraph: the push channel and the payments source as PaymentsBuilder makes it. */
object Remotes {
    /**
     * The order and payments sources receive this same instance, so their requests all carry the
     * same token and channel.
     */
    val push = object : PushTokenProvider {
        override fun getPushToken() = "push-token"
        override fun getChannelId() = "channel-id"
    }

    /** Stripe runs only in its stand-in, which these tests don't reach (the gateway is Fat Zebra). */
    private val noStripe = object : PaymentIntentManager {
        // Each call returns an already-failed Single, so any path that reaches it errors at once
        // instead of waiting.
        override fun createAndConfirmSetupIntentWithCard(creditCardEntity: CreditCardEntity) = Single.error<IntentResult>(UnsupportedOperationException())
        override fun confirmPayment(clientSecret: String, paymentMethodId: String) = Single.error<IntentResult>(UnsupportedOperationException())
        override fun requestPaymentIntent(amount: BigDecimal) = Single.error<IntentResult>(UnsupportedOperationException())
    }

    /**
     * The build settings are read on every call, so they must be in place before the first call.
     * Each call builds a new source.
     */
    fun payments(api: ApiClient) = PaymentsRemoteSourceImpl(
        api.payments(), api.fatZebra(BuildConfigHolder.getValue(BuildConfigKey.FATZEBRA_URL)), noStripe, push,
        FatZebraCredentials(BuildConfigHolder.getValue(BuildConfigKey.FATZEBRA_USERNAME), BuildConfigHolder.getValue(BuildConfigKey.FATZEBRA_TOKEN)),
        FatZebraCredentials(BuildConfigHolder.getValue(BuildConfigKey.FATZEBRA_USERNAME_FDI), BuildConfigHolder.getValue(BuildConfigKey.FATZEBRA_TOKEN_FDI))
    )
}
