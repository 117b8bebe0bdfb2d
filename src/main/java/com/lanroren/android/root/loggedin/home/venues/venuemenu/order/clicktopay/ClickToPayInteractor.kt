package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay

import android.content.Context
import app.config.data.ConfigStream
import events.AndroidEvents
import events.AndroidEventsService
import base.BaseInteractor
import base.BaseView
import schedulers.SchedulerProvider2
import com.brivobex.data.config.PaymentsConfig
import disposables.CompositeDisposable
import io.reactivex.Observable
import javax.inject.Inject
import rx.disposeBy

class ClickToPayInteractor : BaseInteractor() {
    /**
     * Null when the screen was built without a URL.
     */
    @Inject @JvmField var url: String? = null
    @Inject lateinit var analytics: SchedulerProvider2
    @Inject lateinit var context: Context

    @Inject lateinit var androidEventsService: AndroidEventsService
    @Inject lateinit var listener: ClickToPayListener
    @Inject lateinit var presenter: ClickToPayViewContract
    @Inject lateinit var configStream: ConfigStream

    private fun onBackPressed() = listener.onCloseRequested()

    private val disposables = CompositeDisposable()

    /**
     * While bound, back presses are consumed and turned into a close request.
     */
    private val backHandler = object : AndroidEvents.AndroidEventsListener() {
        override fun onBackPressed() = true.apply {
            this@ClickToPayInteractor.onBackPressed()
        }
    }

    /**
     * Undoes everything onBind registered.
     */
    override fun onUnbind() {
        super.onUnbind()
        androidEventsService.removeListener(backHandler)
        disposables.d()
    }

    override fun onBind(view: BaseView) {
        super.onBind(view)
        androidEventsService.addListener(backHandler)
        // Subscribed before the first load, so a config delivered synchronously sets the loader
        // duration for that page. A later delivery affects only later loads.
        configStream.payments()
            .subscribe { applyConfig(it) }
            .disposeBy(disposables)
        presenter.loadUrl(url.toString())
        // Toolbar close and an order-URL match both end in onCloseRequested, the same as a back
        // press.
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
