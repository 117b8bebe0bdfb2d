package com.lanroren.android.root.loggedin.menu.menuprofile.myaccount

import arch.BaseInteractor
import arch.SavedState
import core.AndroidEvents
import core.AndroidEventsService
import a7.o_2
import android.content.Context
import com.lanroren.android.root.loggedin.profile.ProfileInteractor
import com.lanroren.android.root.loggedin.profile.changepassword.ChangePasswordScreen
import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsInteractor
import com.google.firebase.analytics.FirebaseAnalytics
import d7.a_2
import userstatus.MutableUserStatusStream
import userstatus.UserStatus
import app.state.StateRelay
import javax.inject.Inject
import s7.a

 class MyAccountInteractor : BaseInteractor<MyAccountView, MyAccountBuilder.MyAccountComponent, MyAccountRouter>() {

    /**
     * popBack defaults to false; refreshAccount passes true unless told otherwise.
     */
    interface MyAccountBackListener {
        fun onBack(popBack: Boolean = false)
    }

    @Inject lateinit var listener: MyAccountBackListener
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject lateinit var androidEventsService: AndroidEventsService
    @Inject lateinit var userStatusStream: MutableUserStatusStream
    @Inject lateinit var refreshUserStream: StateRelay
    @Inject lateinit var presenter: MyAccountStreams
    @Inject lateinit var context: Context

    private val disposables = a_2()
    /**
     * Returning true marks back as consumed, so other listeners don't handle it while this screen
     * is attached.
     */
    private val backPressListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed() : Boolean{
            listener.onBack()
            return true
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Removing the listener on detach keeps back presses from reaching a screen that is gone.
        androidEventsService.removeListener(backPressListener)
        // Disposing the subscriptions stops the view's subjects from calling a detached
        // interactor.
        disposables.d()
    }

    override fun onAttach(savedState: SavedState?) {
        super.onAttach(savedState)
        androidEventsService.addListener(backPressListener)

        presenter.apply {

            // The logout stream sets the guest state and calls onBack(false).
            logout().e(::onRefreshRequested).a(disposables)
            getNavigationStream().e(::onNavigateBack).a(disposables)
            getProfileStream().e(::onProfileTapped).a(disposables)
            getPasswordStream().e(::onAccountShown).a(disposables)
            getLinkedAccountsStream().e(::onAccountHidden).a(disposables)
            getRefreshStream().e(::onRefreshPressed).a(disposables)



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
        firebaseAnalytics.a("tap_profile", null)
        router.attachProfile()
    }

    private fun onAccountShown(s: Unit) {
        router.attachChangePassword()
    }

    private fun onAccountHidden(s: Unit) {
        router.attachLinkedAccounts()
    }

    interface MyAccountStreams {
        fun logout() : o_2<Unit>
        fun getNavigationStream() : o_2<Unit>
        fun getProfileStream() : o_2<Unit>
        fun getPasswordStream() : o_2<Unit>
        fun getLinkedAccountsStream() : o_2<Unit>
        fun getRefreshStream() : o_2<Unit>
    }

    /**
     * Switches the user to the guest state before notifying the listener, so it already sees the
     * new state.
     */
    private fun refreshAccount(popBack: Boolean = true){
        userStatusStream.update(UserStatus.GuestState)
        listener.onBack(popBack)
    }

    inner class ProfileListener : ProfileInteractor.BackListener {
        override fun onBack(popBack: Boolean) {
            // popBack true ends the whole account flow; false only closes the profile child.
            if(popBack) {
               refreshAccount()
                return
            }

            router.detachProfile()
        }
    }

    inner class ChangePasswordListener : ChangePasswordScreen.ChangePasswordPresenter {
        override fun onPasswordChanged(success: Boolean) {

            // A successful change goes through refreshAccount and the guest state; a failed one
            // only closes the change-password screen.
            if(success) {
                refreshAccount()
                return
            }

            router.detachChangePassword()
        }
    }

    inner class LinkedAccountsListener : LinkedAccountsInteractor.RefreshListener {
        override fun onAccountsChanged() {
            router.detachLinkedAccounts()
        }
    }

}
