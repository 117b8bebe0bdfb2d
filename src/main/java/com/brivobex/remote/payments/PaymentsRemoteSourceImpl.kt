/*
 * Implements the payments remote source by forwarding calls to the payments backend API and, for
 * card and wallet work, to the FatZebra gateway API or a Stripe setup-intent helper. Adding a card
 * has two steps: the gateway first verifies or confirms the card, and the resulting details are
 * then registered with the backend as a payment source. Settings changes and top-ups all go
 * through the single putPayments endpoint, told apart by a payment method type string. A manual
 * top-up then polls the transaction status until a terminal flag arrives, so its Completable
 * finishes only after the payment is received or failed.
 */
package com.brivobex.remote.payments

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.brivobex.data.exception.AddCardException
import com.brivobex.data.exception.TopupException
import com.brivobex.data.payments.PaymentsRemoteSource
import com.brivobex.data.payments.model.AutoTopupRequest
import com.brivobex.data.payments.model.CreditCardEntity
import com.brivobex.data.payments.model.PaymentMethodEntity
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.brivobex.data.payments.model.PaymentToken
import com.brivobex.data.payments.model.TopupPlanEntity
import com.brivobex.data.payments.model.TopupRequest
import com.brivobex.data.payments.model.WalletCredentialsEntity
import com.brivobex.data.payments.model.WalletPurchaseResponse
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.Status
import com.brivobex.remote.payments.request.AddCardRequest
import com.brivobex.remote.payments.request.CardVerificationRequest
import com.brivobex.remote.payments.request.Payment
import com.brivobex.remote.payments.request.PutPaymentsRequest
import com.brivobex.remote.payments.request.WalletPurchaseRequest
import com.brivobex.remote.payments.response.TokenizeCardResponse
import com.brivobex.remote.util.getThrowable
import gateway.GatewayType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Predicate
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named

/**
 * Two gateway credential sets are injected by name: "fatzebra" is used for card verification here,
 * while "fatzebrafdi" is used for wallet tokenizing and wallet purchases.
 */
class PaymentsRemoteSourceImpl @Inject constructor(
    private val paymentsApi: PaymentsApi,
    private val fatZebraApi: FatZebraApi,
    private val paymentIntentManager: PaymentIntentManager,
    private val pushTokenProvider: PushTokenProvider,
    @Named("fatzebra")
    private val fatZebraCredentials: FatZebraCredentials,
    @Named("fatzebrafdi")
    private val fdiFatZebraCredentials: FatZebraCredentials
) : PaymentsRemoteSource {

    /**
     * Like the two fetches below, this unwraps the list from the response envelope, and errors
     * from the API Single pass through unchanged.
     */
    override fun fetchPaymentSources(): Single<List<PaymentSourceEntity>> {
        return paymentsApi.fetchPaymentSources()
            .map { it.paymentSources }
    }

    override fun fetchPaymentMethods(): Single<List<PaymentMethodEntity>> {
        return paymentsApi.fetchPaymentMethods()
            .map { it.methods }
    }

    override fun fetchTopupPlans(): Single<List<TopupPlanEntity>> {
        return paymentsApi.fetchTopupPlans()
            .map { it.plans }
    }

    /**
     * Builds a gateway-specific Single that yields an AddCardRequest, then chains it into the
     * backend call so that nothing is registered unless the gateway step succeeds. The result is
     * the created payment source.
     */
    override fun addCard(creditCardEntity: CreditCardEntity, gatewayType: GatewayType): Single<PaymentSourceEntity> {
        val request = when (gatewayType) {
            GatewayType.FatZebra, GatewayType.Fdi -> {
                // The reference joins the card's cid with a random UUID, as in "cps-42-<uuid>", so
                // each verification attempt is unique even for the same card. The card holder is
                // taken from the nickname.
                val cardRequest = CardVerificationRequest(
                    cardHolder = creditCardEntity.nickname,
                    cardExpiry = creditCardEntity.expiry,
                    cardNumber = creditCardEntity.cardNo,
                    reference = "cps-${creditCardEntity.cid}-${UUID.randomUUID()}",
                    cvv = creditCardEntity.cvv
                )
                fatZebraApi.verifyCard(cardRequest, "Basic $fatZebraCredentials")
                    .map { response ->
                        if (response.isSuccessful) {
                            val verifiedCard = response.body()!!.response
                            AddCardRequest(details = verifiedCard, name = creditCardEntity.nickname)
                        } else {
                            // A failed HTTP response is parsed as a TokenizeCardResponse and its
                            // error strings are joined with ". ", so ["Invalid card", "Expired"]
                            // becomes "Invalid card. Expired", raised as AddCardException.
                            val tokenizeResponse = Gson().fromJson(response.errorBody()?.string(), TokenizeCardResponse::class.java)
                            throw AddCardException(tokenizeResponse.errors.joinToString(". "))
                        }
                    }
            }
            is GatewayType.Stripe -> {
                // For Stripe, the card is confirmed through a setup intent, and only the resulting
                // payment method id is sent to the backend, tagged with type "stripe".
                paymentIntentManager.createAndConfirmSetupIntentWithCard(creditCardEntity)
                    .map { paymentMethod ->
                        AddCardRequest(details = JsonObject().apply { addProperty("payment_method", paymentMethod.id) }, name = creditCardEntity.nickname, type = "stripe")
                    }
            }
        }

        // flatMap defers the backend call until the gateway Single emits, and an exception thrown
        // in either map above ends the chain as an error.
        return request
            .flatMap { paymentsApi.addPaymentSource(it) }
            .map { it.paymentSource }
    }

    /**
     * Tokenizes wallet credentials with the FDI credential set and reports failures the same way
     * as card verification: an AddCardException with the joined gateway errors.
     */
    override fun tokenizeWalletCredentials(walletCredentials: WalletCredentialsEntity): Single<PaymentToken.TokenizedCard> {
        return fatZebraApi.tokenizeWallet(walletCredentials, "Basic $fdiFatZebraCredentials")
            .map { response ->
                if (response.isSuccessful) {
                    response.body()!!.response
                } else {
                    val tokenizeResponse = Gson().fromJson(response.errorBody()?.string(), TokenizeCardResponse::class.java)
                    throw AddCardException(tokenizeResponse.errors.joinToString(". "))
                }
            }
    }

    override fun createWalletPurchase(amount: Int, wallet: PaymentToken.WalletToken, referenceNo: String): Single<PaymentToken.WalletToken> {
        val request = WalletPurchaseRequest(wallet = wallet, amount = amount, reference = referenceNo)
        return fatZebraApi.walletPurchase(request, credentials = "Basic $fdiFatZebraCredentials")
            .map { response ->
                if (response.isSuccessful) {
                    response.body()!!.response
                } else {
                    // Unlike tokenizing, a null error list falls back to a generic message instead
                    // of being joined.
                    val errors = Gson().fromJson(response.errorBody()?.string(), WalletPurchaseResponse::class.java).errors
                    throw AddCardException(errors?.joinToString(". ") ?: "Something went wrong")
                }
            }
    }

    /**
     * Sends only the source id. On success it emits the same entity that was passed in, and on
     * failure it throws the throwable built from the response.
     */
    override fun setDefault(paymentSource: PaymentSourceEntity) = paymentsApi.putPayments(PutPaymentsRequest(paymentSourceId = paymentSource.id))
            .map { response ->
                if (!response.isSuccessful) throw response.getThrowable()
                paymentSource
            }

    /**
     * Emits the passed entity once the delete call succeeds, whatever the response body holds.
     */
    override fun deletePaymentSource(paymentSource: PaymentSourceEntity) = paymentsApi.deletePaymentSource(paymentSource.id)
            .map { paymentSource }

    /**
     * A null source is allowed and sends a null source id. The push token and channel id are read
     * when this method is called, not when the Completable is subscribed.
     */
    override fun setPayAsYouGo(paymentSource: PaymentSourceEntity?) = paymentsApi.putPayments(
        PutPaymentsRequest(
            paymentMethodType = "payg",
            paymentSourceId = paymentSource?.id,
            deviceId = pushTokenProvider.getPushToken(),
            channelId = pushTokenProvider.getChannelId(),
        )
    ).flatMapCompletable { response ->
        if (response.isSuccessful) Completable.complete() else Completable.error(response.getThrowable())
    }

    /**
     * The nonce is a new random UUID on each call, and the request also carries the chosen plan
     * id.
     */
    override fun setAutoTopup(autoTopupRequest: AutoTopupRequest) = paymentsApi.putPayments(
        PutPaymentsRequest(
            paymentMethodType = "auto-top-up",
            paymentSourceId = autoTopupRequest.paymentSourceEntity.id,
            planId = autoTopupRequest.topupPlan.id,
            nonce = UUID.randomUUID().toString(),
            deviceId = pushTokenProvider.getPushToken(),
            channelId = pushTokenProvider.getChannelId(),
        )
    ).flatMapCompletable { response ->
        if (response.isSuccessful) Completable.complete() else Completable.error(response.getThrowable())
    }

    override fun topup(topupRequest: TopupRequest): Completable {
        val paymentSourceId = topupRequest.paymentSource?.id
        // Converts the amount to whole cents. toInt drops any fraction, so 12.50 becomes 1250 and
        // 12.345 becomes 1234.
        val topupAmountCents = topupRequest.amount.multiply(BigDecimal(100)).toInt()
        // The key is created once per topup() call, so resubscribing to the returned Completable
        // sends the same key rather than a fresh one.
        val idempotencyKey = UUID.randomUUID().toString()
        // A card is attached only when the request carries one; otherwise payment is left null.
        val payment = topupRequest.card?.let {
            Payment(details = it)
        }

        return paymentsApi.putPayments(
            PutPaymentsRequest(
                paymentMethodType = "manual-top-up",
                paymentSourceId = paymentSourceId,
                amount = topupAmountCents,
                nonce = idempotencyKey,
                payment = payment,
                deviceId = pushTokenProvider.getPushToken(),
                channelId = pushTokenProvider.getChannelId(),
            )
        )
            .map { response ->
                if (response.isSuccessful) {
                    response.body()!!.transactionId
                } else {
                    // Uses the response-derived throwable when the HTTP status message is present,
                    // and a TopupException with an empty message otherwise.
                    throw if (!response.message().isNullOrEmpty()) {
                        response.getThrowable()
                    } else {
                        TopupException(message = "")
                    }
                }
            }
            .flatMapObservable { transactionId -> subscribeToTransactionStatus(transactionId) }
            .flatMapCompletable { status ->
                if (status.flags?.first() == PAYMENT_FAILED) {
                    // Each intermediate status maps to an empty Completable. Only a status whose
                    // first flag is PAYMENT_FAILED turns the stream into an error carrying that
                    // status's title and message. Otherwise the whole Completable completes once
                    // polling stops after PAYMENT_RECEIVED.
                    throw TopupException(status.title, status.message.toString())
                }
                Completable.complete()
            }
    }

    /**
     * Requests the status of one transaction and resubscribes to that request each time it
     * completes, emitting every status until one carries a terminal first flag. The scan counter
     * starts at 1 and stops at 2, so the delays are 5 seconds and then 10 seconds for every later
     * poll. takeUntil passes the terminal status downstream before completing, so topup() still
     * sees a PAYMENT_FAILED status.
     */
    private fun subscribeToTransactionStatus(transactionId: String): Observable<Status> = paymentsApi
        .getTransactionStatus(transactionId)
        .toObservable()
        // Re-poll with a growing delay, capped at twice POLL_INTERVAL seconds
        .repeatWhen { completed ->
            completed
                .scan(1) { acc, _ -> if (acc < 2) acc + 1 else acc }
                .flatMap { timeDelay -> Observable.just(timeDelay).delay((timeDelay * POLL_INTERVAL).toLong(), TimeUnit.SECONDS) }
        }
        .map { it.status }
        .takeUntil(Predicate { status -> status.flags?.first() in arrayOf(PAYMENT_FAILED, PAYMENT_RECEIVED) })

    /**
     * PAYMENT_RECEIVED and PAYMENT_FAILED are compared against a status's first flag.
     * POLL_INTERVAL is in seconds and is multiplied by the scan counter.
     */
    companion object {
        const val PAYMENT_RECEIVED = "PAYMENT_RECEIVED"
        const val PAYMENT_FAILED = "PAYMENT_FAILED"
        const val POLL_INTERVAL = 5
    }
}
