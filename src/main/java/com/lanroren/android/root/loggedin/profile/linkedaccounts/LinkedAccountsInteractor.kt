/*
 * Runs the linked-accounts screen. While active, it watches for the logged-in user, stores the
 * latest user entity and shows it. It turns Facebook and Google clicks into a link or unlink
 * dialog, depending on whether that account is marked connected. Confirming a dialog runs the
 * provider call, shows loading until the call ends, and on success emits on the refresh relay.
 * Back presses and back clicks both go to the listener's onClose. Every subscription goes into one
 * CompositeDisposable, which willResignActive clears along with removing the back-press listener
 * that didBecomeActive registered.
 */
package com.lanroren.android.root.loggedin.profile.linkedaccounts

import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import events.AndroidEvents
import events.AndroidEventsService
import common.LoadingOptions
import common.AddDeliveryAddressView2
import io.reactivex.rxkotlin.addTo
import scheduler.SchedulerProvider
import com.brivobex.authentication.model.AuthEntity
import com.brivobex.authentication.provider.FacebookLoginProvider
import com.brivobex.authentication.provider.GoogleLoginProvider
import com.brivobex.data.user.UserRepository
import com.brivobex.data.user.entity.UserEntity
import app.state.StateRelay
import userstatus.UserStatus
import userstatus.UserStatusStream
import javax.inject.Inject

class LinkedAccountsInteractor : Interactor<LinkedAccountsInteractor.Presenter, LinkedAccountsPresenter>() {

    /**
     * Each dialog receives a title and the action that runs the provider call for that choice.
     */
    interface Presenter : AddDeliveryAddressView2 {

        fun showLinkDialog(title: String, action: () -> Unit)

        fun showUnlinkDialog(title: String, action: () -> Unit)

        fun showLinkedAccounts(userEntity: UserEntity)

        fun facebookClicks(): Observable<Unit>

        fun googleClicks(): Observable<Unit>

        fun backClicks() : Observable<Unit>

        fun showFacebookLinked()

        fun showGoogleLinked()
    }

    /**
     * Receives close requests from both the system back press and the view's back button.
     */
    interface RefreshListener {

        fun onClose()
    }

    @Inject
    lateinit var presenter: Presenter

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userStatusStream: UserStatusStream

    @Inject
    lateinit var refreshUserStream: StateRelay

    @Inject
    lateinit var facebookLoginProvider: FacebookLoginProvider

    @Inject
    lateinit var googleLoginProvider: GoogleLoginProvider

    @Inject
    lateinit var listener: RefreshListener

    /**
     * Holds all subscriptions made while active, including those started from dialog actions. It
     * is cleared, not disposed, so the same container can take new subscriptions on the next
     * activation.
     */
    private val disposables = CompositeDisposable()

    // Consumes the back press and hands it to the listener.
    private val backPressListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {

            listener.onClose()
            return true
        }
    }

    override fun willResignActive() {

        super.willResignActive()
        // Paired with addListener in didBecomeActive, so an inactive interactor no longer handles
        // back presses.
        androidEventsService.removeListener(backPressListener)
        disposables.clear()
    }

    override fun didBecomeActive(savedState: Bundle?) {

        super.didBecomeActive(savedState)
        androidEventsService.addListener(backPressListener)

        val view = presenter

        // Only LoggedIn statuses pass. Each user is stored by doOnNext before the view shows it,
        // so later clicks check the same entity that is on screen.
        userStatusStream.observable()
                .filter { it is UserStatus.LoggedIn }
                .cast(UserStatus.LoggedIn::class.java)
                .map { it.user }
                .doOnNext(storeUserEntity())
                .subscribe(view::showLinkedAccounts)
                .also { it.addTo(disposables) }

        view.backClicks()
                .subscribe(onCloseClicked())
                .also { it.addTo(disposables) }

        view.facebookClicks()
                .subscribe(toggleFacebookAccount(view))
                .also { it.addTo(disposables) }

        view.googleClicks()
                .subscribe(toggleGoogleAccount(view))
                .also { it.addTo(disposables) }
    }

    /**
     * Uses the first account whose type matches. A null accounts list or no matching entry gives
     * false, so a user with no "google" entry is offered the link dialog.
     */
    private fun isAccountConnected(type: String): Boolean {

        return userEntity.accounts
                ?.firstOrNull { it.type == type }
                ?.connected
                ?: false
    }

    /**
     * Set only by storeUserEntity. isAccountConnected needs a LoggedIn emission to have arrived
     * before any Facebook or Google click.
     */
    private lateinit var userEntity: UserEntity

    private fun storeUserEntity(): (UserEntity) -> Unit = {

        userEntity = it
    }

    private fun onCloseClicked(): (Unit) -> Unit = { listener.onClose() }

    // Offers to unlink an already connected account, otherwise to link it.
    private fun toggleFacebookAccount(view: Presenter): (Unit) -> Unit = {

        if (isAccountConnected("facebook")) {
            view.showUnlinkDialog("Facebook") { unlinkFacebookAccount() }
        } else {
            view.showLinkDialog("Facebook") { linkFacebookAccount() }
        }
    }

    private fun linkFacebookAccount() {

        // Loading turns on when subscribed and off in doOnEvent, on success and on error alike.
        facebookLoginProvider.linkAccount()
                .compose(schedulerProvider.applySchedulers())
                .compose(schedulerProvider.applySchedulers())
                .doOnSubscribe { presenter.showLoading(LoadingOptions(true)) }
                .doOnEvent { _, _ -> presenter.showLoading(LoadingOptions(false)) }
                .subscribe({ onFacebookLinked(it) }, presenter::showError)
                .also { it.addTo(disposables) }
    }

    private fun onFacebookLinked(authEntity: AuthEntity) {

        // authEntity is not used here. The account list on screen is redrawn only by the next
        // LoggedIn user from userStatusStream.
        refreshUserStream.emit()
        presenter.showFacebookLinked()
    }

    private fun unlinkFacebookAccount() {

        facebookLoginProvider.unLinkFBAccount()
                .compose(schedulerProvider.applySchedulers())
                .compose(schedulerProvider.applySchedulers())
                .doOnSubscribe { presenter.showLoading(LoadingOptions(true)) }
                .doOnEvent { _, _ -> presenter.showLoading(LoadingOptions(false)) }
                .subscribe({ onFacebookUnlinked(it) }, presenter::showError)
                .also { it.addTo(disposables) }
    }

    /**
     * Unlinking only signals the refresh relay; unlike linking, it shows no confirmation.
     */
    private fun onFacebookUnlinked(result: Unit) {

        refreshUserStream.emit()
    }

    // Offers to unlink an already connected account, otherwise to link it.
    private fun toggleGoogleAccount(view: Presenter): (Unit) -> Unit = {

        if (isAccountConnected("google")) {
            view.showUnlinkDialog("Google") { unlinkGoogleAccount() }
        } else {
            view.showLinkDialog("Google") { linkGoogleAccount() }
        }
    }

    private fun linkGoogleAccount() {

        // Runs the call on the io scheduler and delivers results on the ui scheduler, with the
        // same loading and error handling as the Facebook calls.
        googleLoginProvider.linkAccount()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { presenter.showLoading(LoadingOptions(true)) }
                .doOnEvent { _, _ -> presenter.showLoading(LoadingOptions(false)) }
                .subscribe({ onGoogleLinked(it) }, presenter::showError)
                .also { it.addTo(disposables) }
    }

    private fun onGoogleLinked(authEntity: AuthEntity) {

        refreshUserStream.emit()
        presenter.showGoogleLinked()
    }

    private fun unlinkGoogleAccount() {

        // Success only signals the refresh relay through onGoogleUnlinked; failures go to
        // showError.
        googleLoginProvider.unLinkGoogleAccount()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { presenter.showLoading(LoadingOptions(true)) }
                .doOnEvent { _, _ -> presenter.showLoading(LoadingOptions(false)) }
                .subscribe({ onGoogleUnlinked(it) }, presenter::showError)
                .also { it.addTo(disposables) }
    }

    private fun onGoogleUnlinked(result: Unit) {

        refreshUserStream.emit()
    }
}
