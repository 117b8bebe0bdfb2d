/*
 * Drives the click-to-pay web screen: while active it loads the injected url into the view,
 * applies the payments config's loading duration, and turns both the back key and the view's close
 * stream into an onCloseRequested call on the listener. didBecomeActive registers the back handler
 * and the subscriptions, and willResignActive removes the handler and disposes them.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay

import android.content.Context
import config.ConfigStream
import events.AndroidEvents
import events.AndroidEventsService
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import scheduler.SchedulerProvider
import com.brivobex.data.config.PaymentsConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import javax.inject.Inject
import rx.disposeBy

class ClickToPayInteractor : Interactor<ClickToPayInteractor.ClickToPayViewContract, ClickToPayPresenter>() {
    @Inject @JvmField var url: String? = null
    @Inject lateinit var analytics: SchedulerProvider
    @Inject lateinit var context: Context

    @Inject lateinit var androidEventsService: AndroidEventsService
    @Inject lateinit var listener: ClickToPayListener
    @Inject lateinit var presenter: ClickToPayViewContract
    @Inject lateinit var configStream: ConfigStream

    private fun onBackPressed() = listener.onCloseRequested()

    private val disposables = CompositeDisposable()

    /**
     * true.apply runs the close request first and then returns true to the events service.
     */
    private val backHandler = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed() = true.apply {
            this@ClickToPayInteractor.onBackPressed()
        }
    }

    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(backHandler)
        // dispose, unlike clear, also ends the container: anything added to it afterwards is
        // disposed at once.
        disposables.dispose()
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)
        androidEventsService.addListener(backHandler)
        // Subscribed before loadUrl so that a value delivered on subscribe has already set the
        // loading duration when the view reads it; a later value does not affect this load.
        configStream.payments()
            .subscribe { applyConfig(it) }
            .disposeBy(disposables)
        // A null url becomes the text "null" through toString.
        presenter.loadUrl(url.toString())
        presenter.close()
            .subscribe(::notifyClose)
            .disposeBy(disposables)
    }

    private fun notifyClose(unit: Unit) = listener.onCloseRequested()

    private fun applyConfig(config: PaymentsConfig) {
        presenter.setLoadingDuration(config.clickToPay.loadingDurationInSec)
    }

    interface ClickToPayListener {
        fun onCloseRequested()
    }

    interface ClickToPayViewContract {
        fun loadUrl(url: String)
        fun close(): Observable<Unit>
        fun setLoadingDuration(durationInSeconds: Double)
    }
}
