package wallet

import payment.GatewayType
import android.app.Activity
import com.google.android.gms.wallet.b_2
import com.google.android.gms.wallet.j_2
import com.google.android.gms.wallet.m_2
import io.reactivex.subjects.a_2
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

class GooglePayCheckout(
    private val client: m_2,
    private val activity: Activity,
) {

    /**
     * Backs the result stream; each boolean passed to publishResult is pushed through it to
     * whoever subscribed via getResultObservable.
     */
    private val resultSubject: a_2<Boolean> = a_2.f1()

    fun publishResult(result: Boolean) {
        resultSubject.c(result)
    }

    fun requestPayment(
        totalPrice: BigDecimal,
        requestCodeTokenizePayment: Int,
        gatewayType: GatewayType,
    ) {
        // Currency and country are fixed to AUD/AU here, so every request is priced in that
        // currency regardless of the caller; totalPrice is sent as its plain decimal string, e.g.
        // 12.50 becomes "12.50".
        val transactionInfo = JSONObject().apply {
            put("totalPrice", totalPrice.toString())
            put("totalPriceStatus", "FINAL")
            put("currencyCode", "AUD")
            put("countryCode", "AU")

        }

        // The card method depends on gatewayType, so the same checkout builds different
        // tokenization settings per gateway.
        GooglePayHelperUtils.paymentDataRequestBuilder().apply {
            put("allowedPaymentMethods", JSONArray().put(GooglePayHelperUtils.baseCardPaymentMethod(gatewayType)))
            put("transactionInfo", transactionInfo)
            put("merchantInfo", GooglePayHelperUtils.getMerchantInfo())
            put("emailRequired", true)
        }.toString().let {
            // If parsing the JSON into a request yields null, the let chain stops and no payment
            // sheet is shown.
            j_2.b(it)
        }?.let { paymentDataRequest ->

            b_2.c(
                client.B(paymentDataRequest),
                activity, requestCodeTokenizePayment
            )
        }

    }
    /**
     * Exposes results published through publishResult.
     */
    fun getResultObservable() = resultSubject.c0()

}
