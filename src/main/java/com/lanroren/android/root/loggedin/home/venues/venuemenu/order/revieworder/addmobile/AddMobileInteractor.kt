/*
 * Runs the add-mobile screen's logic between a view contract and a parent listener. When the
 * screen becomes active it subscribes to the user status stream, the view's close events and its
 * submitted numbers, and it registers for back presses. Each LoggedIn status updates the stored
 * user and prefills the input. A submitted number that differs from the stored one is saved
 * through the repository before the parent is told. willResignActive undoes the registration and
 * drops every subscription.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile

import com.brivobex.data.user.UserRepository
import com.brivobex.data.user.entity.UserEntity
import common.AddDeliveryAddressView2
import events.AndroidEvents
import events.AndroidEventsService
import common.LoadingOptions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import javax.inject.Inject
import io.reactivex.Observable
import scheduler.SchedulerProvider
import app.state.StateRelay
import userstatus.UserStatus
import userstatus.UserStatusStream

class AddMobileInteractor : Interactor<AddMobileInteractor.AddMobileContract, AddMobilePresenter>() {

    @Inject
    lateinit var presenter: AddMobileContract

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var userStatusStream: UserStatusStream

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var refreshUserStream: StateRelay

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var listener: AddMobileListener

    /**
     * Holds the last logged-in user from the status stream. It is set only by applyUser, and
     * submitMobile reads its mobile, so a LoggedIn event must arrive before any submission.
     */
    lateinit var user: UserEntity

    private val disposables = CompositeDisposable()

    private val androidEventsListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean = presenter.onBackPressed()
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)
        androidEventsService.addListener(androidEventsListener)
        userStatusStream.observable()
            .filter(::isUserEvent)
            .ofType(UserStatus.LoggedIn::class.java)
            .map(UserStatus.LoggedIn::user)
            .subscribe(::applyUser)
            .addTo(disposables)
        presenter.close()
            .subscribe(::onClosed)
            .addTo(disposables)
        presenter.observeMobile()
            .subscribe(::submitMobile)
            .addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(androidEventsListener)
        // clear() leaves the CompositeDisposable usable, unlike dispose(), so a later
        // didBecomeActive can add new subscriptions to it.
        disposables.clear()
    }

    private fun isUserEvent(event: UserStatus) = event is UserStatus.LoggedIn

    private fun applyUser(user: UserEntity) {
        this.user = user
        // A blank stored mobile leaves the input as it is.
        if (user.mobile.isBlank().not()) {
            presenter.setMobile(user.mobile)
        }
    }

    private fun submitMobile(newMobile: String) {
        // For example, stored "+4412345" and submitted "+4412345" skip the network call and report
        // success at once. Any other string is saved first.
        when (newMobile != user.mobile) {
            true -> {
                presenter.showLoading(LoadingOptions(isLoading = true))
                // The save runs on the io scheduler and its results return on the ui scheduler,
                // because both callbacks update the view.
                userRepository.putMobile(newMobile)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        ::onMobileSubmitDone,
                        presenter::showError
                    )
                    .addTo(disposables)
            }
            false -> listener.onMobileAdded()
        }
    }

    private fun onMobileSubmitDone() {
        presenter.showLoading(LoadingOptions(isLoading = false))
        // The refresh relay is emitted only after a successful save, before the listener is
        // notified.
        refreshUserStream.emit()
        listener.onMobileAdded()
    }

    private fun onClosed(unit: Unit) {
        listener.onClose()
    }

    interface AddMobileContract : AddDeliveryAddressView2 {
        fun onBackPressed(): Boolean
        fun close(): Observable<Unit>
        fun observeMobile(): Observable<String>
        fun setMobile(mobile: String)
    }

    interface AddMobileListener {
        fun onClose()
        fun onMobileAdded()
    }
}
