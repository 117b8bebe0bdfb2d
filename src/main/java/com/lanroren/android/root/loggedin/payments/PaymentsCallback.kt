/*
 * Lists what the payments screen gives its listener once attached: navigation requests, card
 * payment confirmation and Google Pay.
 */
package com.lanroren.android.root.loggedin.payments

import com.brivobex.remote.payments.IntentResult
import io.reactivex.Single
import java.math.BigDecimal

/**
 * What the payments screen offers its listener once attached: the listener asks through it for
 * the screen's pages and for payments that need the screen's cards or wallet.
 */
interface PaymentsCallback {
    fun onAddCardRequested()

    fun onAddCardCompleted()

    fun onPaymentRequested()

    /**
     * The Single emits one IntentResult per confirmation; the pi and pm ids and the client secret
     * are passed on as they are.
     */
    fun confirmPayment(piId: String, piClientSecret: String, pmId: String): Single<IntentResult>

    /**
     * The total is a BigDecimal, so no amount is converted to floating point on the way.
     */
    fun startGooglePay(total: BigDecimal)
}
