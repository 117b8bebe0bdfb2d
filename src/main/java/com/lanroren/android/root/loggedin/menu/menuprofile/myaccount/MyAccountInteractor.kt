/*
 * Drives the My Account screen. When it becomes active, it registers a back-press listener and
 * subscribes to each of the view's six click streams. Each stream either attaches a child screen,
 * asks for a user refresh or hands control back through listener. When it resigns, it removes the
 * back-press listener and disposes every subscription. The inner listener classes are given to the
 * child screens, so a child closing either detaches it or, on a successful or popping exit, resets
 * the user to guest and exits.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile.myaccount

import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import events.AndroidEvents
import events.AndroidEventsService
import io.reactivex.Observable
import android.content.Context
import com.lanroren.android.root.loggedin.profile.ProfileInteractor
import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordScreen
import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsInteractor
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.CompositeDisposable
import userstatus.MutableUserStatusStream
import userstatus.UserStatus
import app.state.StateRelay
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo

 class MyAccountInteractor : Interactor<MyAccountInteractor.MyAccountStreams, MyAccountRouter>() {

    interface MyAccountBackListener {
        /**
         * Callers that pass nothing send popBack = false.
         */
        fun onBack(popBack: Boolean = false)
    }

    @Inject lateinit var listener: MyAccountBackListener
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject lateinit var androidEventsService: AndroidEventsService
    @Inject lateinit var userStatusStream: MutableUserStatusStream
    @Inject lateinit var refreshUserStream: StateRelay
    @Inject lateinit var presenter: MyAccountStreams
    @Inject lateinit var context: Context

    private val disposables = CompositeDisposable()
    /**
     * Every back press is routed to listener.onBack() with popBack false, and the handler always
     * returns true.
     */
    private val backPressListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed() : Boolean{
            listener.onBack()
            return true
        }
    }

    override fun willResignActive() {
        super.willResignActive()
        // Unregistering here keeps back presses from reaching this screen while it is inactive.
        androidEventsService.removeListener(backPressListener)
        disposables.dispose()
    }

    override fun didBecomeActive(savedState: Bundle?) {
        super.didBecomeActive(savedState)
        androidEventsService.addListener(backPressListener)

        presenter.apply {

            // Logout goes to refreshAccount(false), profile taps to attachProfile, the password
            // stream to attachChangePassword, linked accounts to attachLinkedAccounts and refresh
            // to refreshUserStream.
            logout().subscribe(::onRefreshRequested).addTo(disposables)
            getNavigationStream().subscribe(::onNavigateBack).addTo(disposables)
            getProfileStream().subscribe(::onProfileTapped).addTo(disposables)
            getPasswordStream().subscribe(::onAccountShown).addTo(disposables)
            getLinkedAccountsStream().subscribe(::onAccountHidden).addTo(disposables)
            getRefreshStream().subscribe(::onRefreshPressed).addTo(disposables)



        }
    }


    private fun onRefreshRequested(s: Unit) {
        refreshAccount(false)
    }

    private fun onRefreshPressed(s: Unit) {
        refreshUserStream.emit()
    }

    private fun onNavigateBack(s: Unit) {
        listener.onBack()
    }

    private fun onProfileTapped(s: Unit) {
        // The event is logged before the child attaches, with no parameters.
        firebaseAnalytics.logEvent("tap_profile", null)
        router.attachProfile()
    }

    private fun onAccountShown(s: Unit) {
        router.attachChangePassword()
    }

    private fun onAccountHidden(s: Unit) {
        router.attachLinkedAccounts()
    }

    interface MyAccountStreams {
        fun logout() : Observable<Unit>
        fun getNavigationStream() : Observable<Unit>
        fun getProfileStream() : Observable<Unit>
        fun getPasswordStream() : Observable<Unit>
        fun getLinkedAccountsStream() : Observable<Unit>
        fun getRefreshStream() : Observable<Unit>
    }

    /**
     * The user status is set to GuestState before listener is told, so the parent sees the new
     * status when onBack runs. Logout passes false, while the child listeners use the default
     * true.
     */
    private fun refreshAccount(popBack: Boolean = true){
        userStatusStream.setStatus(UserStatus.GuestState)
        listener.onBack(popBack)
    }

    inner class ProfileListener : ProfileInteractor.BackListener {
        override fun onBack(popBack: Boolean) {
            // For example, onBack(true) gives refreshAccount(), so the user becomes GuestState and
            // listener.onBack(true) runs. onBack(false) only detaches the profile child.
            if(popBack) {
               refreshAccount()
                return
            }

            router.detachProfile()
        }
    }

    inner class ChangePasswordListener : ChangePasswordScreen.ChangePasswordPresenter {
        override fun onBack(success: Boolean) {

            // A successful password change resets the user to guest and leaves, while a cancelled
            // one only detaches the child.
            if(success) {
                refreshAccount()
                return
            }

            router.detachChangePassword()
        }
    }

    inner class LinkedAccountsListener : LinkedAccountsInteractor.RefreshListener {
        override fun onClose() {
            router.detachLinkedAccounts()
        }
    }

}
