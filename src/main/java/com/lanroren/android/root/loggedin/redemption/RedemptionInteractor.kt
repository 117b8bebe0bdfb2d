/*
 * Drives the redemption screen. Codes from the view's submit stream and from onCodeEntered are
 * merged and sent to the user repository one request each; the outcome is shown on the view and
 * reported to the listener. While active, the interactor also watches back presses and the view's
 * close stream, and both end the screen through the listener's onRedeemed. All subscriptions share
 * one CompositeDisposable, which is disposed along with the back listener when the interactor
 * resigns.
 */
package com.lanroren.android.root.loggedin.redemption

import scheduler.SchedulerProvider
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import common.AddDeliveryAddressView2
import events.AndroidEvents
import events.AndroidEventsService
import common.LoadingOptions
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.Single
import app.state.StateRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import com.brivobex.data.user.UserRepository
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

class RedemptionInteractor : Interactor<RedemptionInteractor.RedemptionUi, RedemptionRouter>(), CodeInputListener {

    @Inject
    lateinit var presenter: RedemptionUi

    @Inject
    lateinit var listener: RedemptionInteractor.RedemptionListener

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var refreshUserStream: StateRelay

    /**
     * Carries codes pushed in through onCodeEntered into the same request pipeline as codes typed
     * in the view.
     */
    private val inputSubject = PublishSubject.create<String>()

    private val disposables = CompositeDisposable()

    override fun onCodeEntered(code: String) {
        inputSubject.onNext(code)
    }

    override fun willResignActive() {
        super.willResignActive()

        androidEventsService.removeListener(androidEventsListener)
        disposables.dispose()
    }

    private val androidEventsListener = object : AndroidEvents.AndroidEventsListener {
        // Returning true consumes the back press, and the screen is left through onRedeemed, as
        // with the close stream.
        override fun onBackPressed(): Boolean {
            listener.onRedeemed()
            return true
        }
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)

        androidEventsService.addListener(androidEventsListener)

        presenter.apply {
            // Holds the code most recently sent into flatMapSingle so handleRedeemResult can pass
            // it to onCodeRedeemed; the materialized result carries only the response string.
            var lastCode: String = ""

            close()
                .subscribe(::notifyFinished)
                .addTo(disposables)

            observeCodeSubmit()
                .mergeWith(inputSubject.hide())
                .flatMapSingle { lastCode = it; requestRedemption(it) }
                .compose(schedulerProvider.applySchedulers())
                .subscribe {
                    handleRedeemResult(lastCode, it)
                }
                .addTo(disposables)
        }
    }

    private fun handleRedeemResult(code: String, n: Notification<String>) {
        // On success, loading is cleared, the shared state relay is told to refresh, the listener
        // gets the code, and the returned string (empty if null) goes through showError, which in
        // the secondary layout clears the input and shows it in the hint.
        if (n.isOnNext) {
            presenter.showLoading(LoadingOptions(false))
            refreshUserStream.emit()
            listener.onCodeRedeemed(code)
            presenter.showError(n.value ?: "")
        } else if (n.isOnError) {
            presenter.showLoading(LoadingOptions(false))
            Timber.d(n.error)
            presenter.showError(n.error!!)
        }
    }


    private fun requestRedemption(code: String): Single<Notification<String>> {
        presenter.showLoading(LoadingOptions(true))
        // materialize turns a failed request into an onError notification value, so one rejected
        // code does not terminate the merged stream and later submissions still reach the
        // repository.
        return userRepository.putReferralCode(code).materialize()
    }

    private fun notifyFinished(unit: Unit) {
        listener.onRedeemed()
    }

    interface RedemptionListener {
        fun onRedeemed()
        fun onCodeRedeemed(code: String)
    }

    interface RedemptionUi : AddDeliveryAddressView2 {

        fun showError(message: String)

        fun close(): Observable<Unit>

        fun observeCodeSubmit(): Observable<String>

    }

}
