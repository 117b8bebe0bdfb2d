package com.lanroren.android.root.loggedin.redemption

import D5.SchedulerProvider
import F6.BaseInteractor
import F6.BaseView
import L0.AddDeliveryAddressView2
import L0.AndroidEvents
import L0.AndroidEventsService
import L0.LoadingOptions
import W1.CodeInputListener
import a7.Notification
import a7.Observable
import a7.Single
import app.state.StateRelay
import d7.CompositeDisposable
import io.reactivex.subjects.b_2
import javax.inject.Inject
import com.brivobex.data.user.UserRepository
import s7.addTo

class RedemptionInteractor : BaseInteractor<RedemptionInteractor.RedemptionUi, RedemptionRouter>(), CodeInputListener {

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

    private val inputSubject = b_2.f1<String>()

    private val disposables = CompositeDisposable()

    override fun onCodeEntered(code: String) {
        inputSubject.c(code)
    }

    override fun onDetach() {
        super.onDetach()

        androidEventsService.removeListener(androidEventsListener)
        // Disposing here ends the close and submit subscriptions started in onAttach.
        disposables.d()
    }

    private val androidEventsListener = object : AndroidEvents.AndroidEventsListener {
        // A hardware back press ends the screen like the close action. Returning true consumes the
        // event.
        override fun onBackPressed(): Boolean {
            listener.onRedeemed()
            return true
        }
    }

    override fun onAttach(view: BaseView) {
        super.onAttach(view)

        androidEventsService.addListener(androidEventsListener)

        presenter.apply {
            // Holds the most recently requested code so the result handler can report it. It is
            // shared across submissions, so an overlapping request can overwrite it.
            var lastCode: String = ""

            close()
                .e(::notifyFinished)
                .addTo(disposables)

            observeCodeSubmit()
                .k0(inputSubject.c0())
                .X { lastCode = it; requestRedemption(it) }
                .r(schedulerProvider.mainThread())
                .e {
                    handleRedeemResult(lastCode, it)
                }
                .addTo(disposables)
        }
    }

    /**
     * On success: stop loading, refresh the user, report the code, then show the returned message
     * through showError, which also clears the field. A null message shows as empty text.
     */
    private fun handleRedeemResult(code: String, n: Notification<String>) {
        if (n.h()) {
            presenter.setLoading(LoadingOptions(false))
            refreshUserStream.emit()
            listener.onCodeRedeemed(code)
            presenter.showError(n.e() ?: "")
        } else if (n.g()) {
            presenter.setLoading(LoadingOptions(false))
            timber.log.a_2.b(n.d())
            // On an error notification the throwable is assumed to be present; the !! throws if it
            // is missing.
            presenter.showThrowable(n.d()!!)
        }
    }


    private fun requestRedemption(code: String): Single<Notification<String>> {
        // Loading is switched on before the request is made, which also disables input until a
        // result arrives.
        presenter.setLoading(LoadingOptions(true))
        return userRepository.putReferralCode(code).y()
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
