package app.payments.sources

import io.reactivex.Observable
import com.jakewharton.rxrelay2.b_2

class PaymentSourcesRelay {

    private val relay = b_2.e1<Any>()

    /**
     * Any list is accepted as is, including an empty one; each call pushes one new value to the
     * relay.
     */
    fun publishPaymentSources(paymentSources: List<*>) {
        relay.accept(paymentSources)
    }

    val latestPaymentSources: Observable<Any>
        get() = relay.c0()!!
}
