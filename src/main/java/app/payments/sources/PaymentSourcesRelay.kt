/*
 * Keeps the latest payment-source list and replays it to each new subscriber.
 */
package app.payments.sources

import com.brivobex.data.payments.model.PaymentSourceEntity
import io.reactivex.Observable
import com.jakewharton.rxrelay2.BehaviorRelay

class PaymentSourcesRelay {

    private val relay = BehaviorRelay.create<List<PaymentSourceEntity>>()

    fun publishPaymentSources(paymentSources: List<PaymentSourceEntity>) {
        relay.accept(paymentSources)
    }

    val latestPaymentSources: Observable<List<PaymentSourceEntity>>
        get() = relay.hide()!!
}
