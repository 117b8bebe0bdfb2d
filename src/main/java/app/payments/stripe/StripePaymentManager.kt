/*
 * Runs card payments and card setup through the Stripe SDK, with a backend API supplying the
 * intents. For a payment, the backend creates a payment intent and either returns its id directly
 * or hands back what is needed to confirm it on the device. Confirmation starts the Stripe flow on
 * rootActivity, and the outcome comes back through the activity results stream of
 * AndroidEventsService. Stripe parses that result and reports to a callback, which completes a
 * Single with an IntentResult or an error. Setting up a card follows the same path: fetch a setup
 * intent secret, build card parameters, confirm, and parse the result.
 */
package app.payments.stripe

import io.reactivex.Single
import io.reactivex.SingleEmitter
import events.AndroidEventsService
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.brivobex.data.payments.model.CreditCardEntity
import com.brivobex.remote.payments.IntentResult
import com.brivobex.remote.payments.PaymentIntentManager
import com.brivobex.remote.payments.PaymentsApi
import com.brivobex.remote.payments.request.CreatePaymentIntentRequest
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.SetupIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.model.StripeIntent
import java.math.BigDecimal
import java.util.UUID

class StripePaymentManager(
    private val paymentsApi: PaymentsApi,
    private val context: Context,
    private val rootActivity: AppCompatActivity,
    private val activityResultService: AndroidEventsService,
) : PaymentIntentManager {

    // Created lazily on first use and cached
    private val stripe: Stripe
        get() {
            // Built once from the application context and the publishable key held by
            // PaymentConfiguration, which has to be set up before the first access.
            if (_stripe == null) {
                _stripe = Stripe(
                    context.applicationContext,
                    PaymentConfiguration.getInstance(context.applicationContext).publishableKey
                )
            }
            return _stripe!!
        }
    private var _stripe: Stripe? = null

    override fun requestPaymentIntent(amount: BigDecimal): Single<IntentResult> {
        // The random UUID string is made when this method is called, not on each subscription, so
        // subscribing to the returned Single again sends the same value.
        return paymentsApi.createPaymentIntent(
            CreatePaymentIntentRequest(
                amount,
                UUID.randomUUID().toString()
            )
        ).flatMap { resp ->
            if (resp.requires_action) {
                // If the backend flags requires_action but leaves the secret or payment method id
                // null, the non-null assertion throws inside flatMap, and the Single ends with
                // that error.
                val clientSecret = resp.pi_client_secret!!
                val pmID = resp.pm_id!!
                confirmPayment(clientSecret, pmID)
            } else {
                // No action is needed, so the backend's payment intent id becomes the result and
                // no Stripe screen is shown.
                val paymentIntentId = resp.pi_id!!
                Single.just(IntentResult(paymentIntentId))
            }
        }
    }

    override fun confirmPayment(clientSecret: String, paymentMethodId: String): Single<IntentResult> {
        // Nothing starts until the Single is subscribed, because confirmPayment runs in
        // doOnSubscribe, and firstOrError keeps only the first result that flatMapSingle produces.
        return activityResultService.activityResults()
            .doOnSubscribe {
                stripe.confirmPayment(
                    rootActivity,
                    ConfirmPaymentIntentParams.createWithPaymentMethodId(paymentMethodId, clientSecret)
                )
            }
            .flatMapSingle { result ->
                Single.create<IntentResult> { emitter ->
                    val callback = PaymentResultCallback(emitter)
                    // Stripe reads the request code and data from the activity result and reports
                    // through the callback, which completes this inner Single.
                    stripe.onPaymentResult(
                        result.requestCode,
                        result.data,
                        callback
                    )
                }
            }
            .firstOrError()
    }

    override fun createAndConfirmSetupIntentWithCard(creditCardEntity: CreditCardEntity): Single<IntentResult> {
        // The backend's setup intent client secret and the entered card are combined into a single
        // confirmation request.
        return paymentsApi.getSetupIntentSecret().flatMap { setupIntentSecret ->
            confirmSetupIntent(
                buildSetupIntentParams(creditCardEntity, setupIntentSecret.clientSecret)
            )
        }
    }

    /**
     * Turns a payment confirmation into exactly one success or error on the emitter, and success
     * carries the payment intent id.
     */
    private class PaymentResultCallback(
        private val emitter: SingleEmitter<IntentResult>
    ) :
        ApiResultCallback<PaymentIntentResult> {

        override fun onSuccess(result: PaymentIntentResult) {
            val paymentIntent = result.intent
            val status = paymentIntent.status
            // A Succeeded (or, with manual capture, RequiresCapture) status and an intent id are
            // required. The status appears in the
            // error message.
            if ((status === StripeIntent.Status.Succeeded || status === StripeIntent.Status.RequiresCapture) &&
                paymentIntent.id != null) {
                emitter.onSuccess(IntentResult(paymentIntent.id!!))
            } else {
                // The message joins the status code onto the prefix, so a null status yields the
                // text null.
                emitter.onError(
                    Throwable(
                        "Card authentication failed: " +
                                status?.code
                    )
                )
            }
        }

        /**
         * SDK failures are passed on unchanged as the Single's error.
         */
        override fun onError(e: Exception) {
            emitter.onError(e)
        }
    }

    private fun confirmSetupIntent(params: ConfirmSetupIntentParams): Single<IntentResult> {
        // Works like confirmPayment: subscribing starts the setup confirmation on rootActivity,
        // and the first parsed activity result decides the outcome.
        return activityResultService.activityResults()
            .doOnSubscribe {
                stripe.confirmSetupIntent(
                    rootActivity,
                    params
                )
            }
            .flatMapSingle { result ->
                Single.create<IntentResult> { emitter ->
                    val callback = SetupResultCallback(emitter)
                    stripe.onSetupResult(
                        result.requestCode,
                        result.data,
                        callback
                    )
                }
            }.firstOrError()
    }

    /**
     * Unlike the payment callback, only the Succeeded status counts, and success carries the
     * created payment method id instead of the intent id.
     */
    private class SetupResultCallback(private val emitter: SingleEmitter<IntentResult>) :
        ApiResultCallback<SetupIntentResult> {

        override fun onSuccess(result: SetupIntentResult) {
            val setupIntent = result.intent
            if (setupIntent.status === StripeIntent.Status.Succeeded && setupIntent.paymentMethodId != null) {
                emitter.onSuccess(IntentResult(setupIntent.paymentMethodId!!))
            } else {
                // The error text is fixed and does not include the intent status.
                emitter.onError(
                    Throwable(
                        "We are unable to authenticate your payment method." +
                                " Please choose a different payment method and try again."
                    )
                )
            }
        }

        override fun onError(e: Exception) {
            emitter.onError(e)
        }
    }

    private fun buildSetupIntentParams(
        creditCardEntity: CreditCardEntity,
        clientSecret: String,
    ): ConfirmSetupIntentParams {
        // Number, CVC and expiry month and year are copied straight from the entity, with no
        // checks here.
        val cardParams = PaymentMethodCreateParams.Card.Builder()
            .setNumber(creditCardEntity.cardNo)
            .setCvc(creditCardEntity.cvv)
            .setExpiryMonth(creditCardEntity.expiryMonth)
            .setExpiryYear(creditCardEntity.expiryYear)
            .build()
        // The card is sent as parameters for creating a payment method, so it is created while the
        // setup intent is confirmed.
        return ConfirmSetupIntentParams.create(
            PaymentMethodCreateParams.create(cardParams),
            clientSecret
        )
    }
}
