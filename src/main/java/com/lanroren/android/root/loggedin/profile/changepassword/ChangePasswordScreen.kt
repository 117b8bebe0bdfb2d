/*
 * Drives the change-password flow. Once active, it forwards back presses to the injected
 * ChangePasswordPresenter, both hardware ones from the events service and those from the view's
 * back stream. It also turns each password-change request from the view into a call to the user
 * repository. While a call runs the view shows loading; success clears the form through
 * onPasswordChanged, and failure goes to showError. All subscriptions live in one
 * CompositeDisposable, which is disposed when the screen resigns, at the same time as the events
 * listener is removed.
 */
package com.lanroren.android.root.loggedin.profile.changepassword

import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import events.AndroidEvents.AndroidEventsListener
import events.AndroidEventsService
import common.LoadingOptions
import common.AddDeliveryAddressView2
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import com.brivobex.data.user.UserRepository
import javax.inject.Inject
import app.account.password.ChangePasswordRequest as PasswordChange
import scheduler.SchedulerProvider

class ChangePasswordScreen() :
    Interactor<ChangePasswordScreen.View, ChangePasswordRouter>() {

    @Inject
    lateinit var presenter: View

    @Inject
    lateinit var listener: ChangePasswordPresenter

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var userRepository: UserRepository

    private val disposables = CompositeDisposable()

    interface ChangePasswordPresenter {
        // removeWholeStack is false for toolbar and hardware back, and true when the view emits
        // after a successful change.
        fun onBack(removeWholeStack: Boolean = false)
    }

    interface View : AddDeliveryAddressView2 {
        fun backEvents(): Observable<Boolean>
        fun onPasswordChanged()
        fun passwordChangeRequests(): Observable<PasswordChange>
    }

    private val eventsListener = object : AndroidEventsListener {
        // Forwards the press with the default false, then returns true to mark the hardware back
        // press as handled.
        override fun onBackPressed(): Boolean {
            listener.onBack()
            return true
        }
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)

        // Paired with removeListener in willResignActive, so this screen stops handling back
        // presses once it resigns.
        androidEventsService.addListener(eventsListener)

        presenter.backEvents()
            .subscribe { listener.onBack(it) }
            .addTo(disposables)

        // Each request starts its own repository call, which is added to the same disposables, so
        // resigning also ends calls still running. doOnEvent fires on both success and error, so
        // loading is cleared on either outcome.
        presenter.passwordChangeRequests()
            .subscribe { request ->
                userRepository.changeUserPassword(request.oldPassword, request.password)
                    .compose(schedulerProvider.applySchedulers<Unit>())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { presenter.showLoading(LoadingOptions(true)) }
                    .doOnEvent { presenter.showLoading(LoadingOptions(false)) }
                    .subscribe({ presenter.onPasswordChanged() }, presenter::showError)
                    .addTo(disposables)
            }
            .addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(eventsListener)
        disposables.dispose()
    }
}
