/*
 * Runs the share-feedback screen while it is active. On activation it registers a back-press
 * handler, keeps the latest URL and email configs from the config stream, and forwards the
 * presenter's close events to the parent listener. Both the system back button and the view's
 * close event end in listener.onBack. Resignation undoes the registration and drops every
 * subscription, so a later activation starts fresh.
 */
package com.lanroren.android.root.loggedin.sharefeedback

import android.content.Context
import config.ConfigStream
import events.AndroidEvents
import events.AndroidEventsService
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import lifecycle.InteractorLifecycle
import scheduler.SchedulerProvider
import io.reactivex.rxkotlin.addTo
import userstatus.UserStatusStream
import com.brivobex.data.config.EmailConfig
import com.brivobex.data.config.UrlConfig
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import javax.inject.Inject

class ShareFeedbackInteractor : Interactor<ShareFeedbackInteractor.ShareFeedbackPresenter, ShareFeedbackRouter>(), InteractorLifecycle {

    @Inject
    lateinit var presenter: ShareFeedbackPresenter

    @Inject
    lateinit var listener: ShareFeedbackListener

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var analytics: SchedulerProvider

    @Inject
    lateinit var configStream: ConfigStream

    @Inject
    lateinit var configService: UserStatusStream

    private val disposables = CompositeDisposable()

    private var urlConfig: UrlConfig? = null
    private var emailConfig: EmailConfig? = null

    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(backHandler)
        // clear rather than dispose keeps the CompositeDisposable usable, which the next
        // didBecomeActive relies on when it adds new subscriptions.
        disposables.clear()
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)
        androidEventsService.addListener(backHandler)

        // Each emission overwrites the stored value, so only the most recent URL config is kept;
        // the email stream below works the same way.
        configStream.getUrlStream()
            .subscribe(this::storeUrlConfig)
            .addTo(disposables)

        configStream.getEmailStream()
            .subscribe(this::storeEmailConfig)
            .addTo(disposables)

        presenter.close()
            .subscribe { listener.onBack() }
            .addTo(disposables)
    }

    private fun storeUrlConfig(config: UrlConfig) {
        this.urlConfig = config
    }

    private fun storeEmailConfig(config: EmailConfig) {
        this.emailConfig = config
    }

    /**
     * Returning true reports the back press as handled here, and the parent decides what leaving
     * means through onBack.
     */
    private val backHandler = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            listener.onBack()
            return true
        }
    }

    interface ShareFeedbackListener {
        fun onBack()
    }

    interface ShareFeedbackPresenter {
        fun close(): Observable<Unit>
    }
}
