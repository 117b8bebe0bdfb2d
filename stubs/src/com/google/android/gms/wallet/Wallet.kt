// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served): the payments
// client, its request and result, and the helper that hands a payment sheet's answer back to the
// activity. There is no payment sheet here: a client is not ready to pay and every payment request
// is answered as cancelled, unpaid, unless a test says it is ready and sets the payment data.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}

object Wallet {
    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_PRODUCTION
            fun setEnvironment(environment: Int) = apply { this.environment = environment }
            fun build() = WalletOptions(environment)
        }
    }

    /**
     * The activity is not used here, while Google Pay creates the client for that activity.
     */
    @JvmStatic
    fun getPaymentsClient(activity: Activity, options: WalletOptions): PaymentsClient = PaymentsClient(options)
}

class PaymentDataRequest private constructor(private val json: String) {
    fun toJson(): String = json

    companion object {
        /** Null for text that is not a JSON object. */
        @JvmStatic
        fun fromJson(json: String): PaymentDataRequest? =
            try {
                JSONObject(json)
                PaymentDataRequest(json)
            } catch (e: Exception) {
                null
            }
    }
}

/** The stand-in's readiness doesn't depend on what is asked, so the request keeps nothing. */
class IsReadyToPayRequest private constructor() {
    companion object {
        @JvmStatic
        fun fromJson(json: String): IsReadyToPayRequest = IsReadyToPayRequest()
    }
}

class PaymentData private constructor(private val json: String) {
    fun toJson(): String = json

    fun putIntoIntent(intent: Intent) {
        intent.putExtra(EXTRA_PAYMENT_DATA, json)
    }

    companion object {
        private const val EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic
        fun fromJson(json: String): PaymentData = PaymentData(json)

        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = intent.getStringExtra(EXTRA_PAYMENT_DATA)?.let(::PaymentData)
    }
}

class PaymentsClient internal constructor(val options: Wallet.WalletOptions) {

    /** Not ready unless a test has said so. */
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Tasks.forResult(testReadyToPay)

    /** Fails as cancelled unless a test has set the payment data to answer with. */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        val paymentData = testPaymentData
        return if (paymentData != null) {
            Tasks.forResult(paymentData)
        } else {
            Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED)))
        }
    }

    companion object {
        private var testPaymentData: PaymentData? = null
        private var testReadyToPay = false

        /** For tests only: whether isReadyToPay answers ready. */
        @JvmStatic
        fun setTestReadyToPay(ready: Boolean) {
            testReadyToPay = ready
        }

        /** For tests only: the payment data that loadPaymentData answers with (null: cancelled). */
        @JvmStatic
        fun setTestPaymentData(paymentData: PaymentData?) {
            testPaymentData = paymentData
        }
    }
}

object AutoResolveHelper {
    const val RESULT_ERROR = 1
    private const val EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status"

    /**
     * Once the task completes, its answer comes back to the activity's onActivityResult under
     * requestCode: RESULT_OK with the payment data, RESULT_CANCELED, or RESULT_ERROR with a status.
     */
    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        // In Google Pay, a task that needs the payment sheet starts it and answers once it closes.
        // Here, each outcome is turned straight into a result code and no screen is shown.
        task.addOnCompleteListener { done ->
            val data = Intent()
            val resultCode = when {
                done.isSuccessful -> {
                    (done.result as? PaymentData)?.putIntoIntent(data)
                    Activity.RESULT_OK
                }
                (done.exception as? ApiException)?.statusCode == CommonStatusCodes.CANCELED -> Activity.RESULT_CANCELED
                else -> {
                    val status = (done.exception as? ApiException)?.status ?: Status(CommonStatusCodes.INTERNAL_ERROR)
                    data.putExtra(EXTRA_STATUS, status)
                    RESULT_ERROR
                }
            }
            deliverResult(activity, requestCode, resultCode, data)
        }
    }

    /** As the system does once a started activity finishes: on the main thread, to onActivityResult. */
    private fun deliverResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent) {
        val onActivityResult = Activity::class.java.getDeclaredMethod(
            "onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java,
        ).apply { isAccessible = true }
        Handler(Looper.getMainLooper()).post { onActivityResult.invoke(activity, requestCode, resultCode, data) }
    }

    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? = data?.getParcelableExtra(EXTRA_STATUS)
}
