/*
 * Drives Google Pay for one activity. Construction asks the PaymentsClient whether the user can
 * pay, with a failed task counting as no, and pushes the answer into a BehaviorSubject that
 * getResultObservable exposes with the latest value replayed. requestPayment builds the
 * PaymentDataRequest JSON from GooglePayHelperUtils pieces plus a fixed AUD transaction and hands
 * the task to AutoResolveHelper. The outcome therefore comes back through the activity's
 * onActivityResult under the given request code, not through this class.
 */
package wallet

import gateway.GatewayType
import android.app.Activity
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import io.reactivex.subjects.BehaviorSubject
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

class GooglePayCheckout(
    private val client: PaymentsClient,
    private val activity: Activity,
) {

    /**
     * Empty until isReadyToPay completes, so early subscribers get nothing at first; publishResult
     * can replace the answer at any time.
     */
    private val resultSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    fun publishResult(result: Boolean) {
        resultSubject.onNext(result)
    }

    init {
        // Google Pay is offered once the wallet answers that it can pay with an accepted card.
        client.isReadyToPay(IsReadyToPayRequest.fromJson(GooglePayHelperUtils.isReadyToPayRequest().toString()))
            .addOnCompleteListener { publishResult(it.isSuccessful && it.result == true) }
    }

    fun requestPayment(
        totalPrice: BigDecimal,
        requestCodeTokenizePayment: Int,
        gatewayType: GatewayType,
    ) {
        val transactionInfo = JSONObject().apply {
            put("totalPrice", totalPrice.toString())
            put("totalPriceStatus", "FINAL")
            put("currencyCode", "AUD")
            put("countryCode", "AU")

        }

        GooglePayHelperUtils.paymentDataRequestBuilder().apply {
            put("allowedPaymentMethods", JSONArray().put(GooglePayHelperUtils.baseCardPaymentMethod(gatewayType)))
            put("transactionInfo", transactionInfo)
            put("merchantInfo", GooglePayHelperUtils.getMerchantInfo())
            put("emailRequired", true)
        }.toString().let {
            PaymentDataRequest.fromJson(it)
        }?.let { paymentDataRequest ->

            AutoResolveHelper.resolveTask(
                client.loadPaymentData(paymentDataRequest),
                activity, requestCodeTokenizePayment
            )
        }

    }
    fun getResultObservable() = resultSubject.hide()

}
