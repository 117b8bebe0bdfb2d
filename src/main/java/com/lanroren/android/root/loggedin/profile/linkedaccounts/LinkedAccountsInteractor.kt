package com.lanroren.android.root.loggedin.profile.linkedaccounts

import F6.b_2
import F6.h_2
import a7.o_2
import d7.a_2
import events.AndroidEvents
import events.AndroidEventsService
import events.LoadingOptions
import events.LoadingPresenter
import s7.a
import schedulers.SchedulerProvider
import com.brivobex.authentication.model.AuthEntity
import com.brivobex.authentication.provider.FacebookLoginProvider
import com.brivobex.authentication.provider.GoogleLoginProvider
import com.brivobex.data.user.UserRepository
import com.brivobex.data.user.entity.UserEntity
import app.state.StateRelay
import userstatus.UserStatus
import userstatus.UserStatusStream
import javax.inject.Inject

class LinkedAccountsInteractor : h_2() {

    interface Presenter : LoadingPresenter {

        fun showLinkDialog(title: String, action: () -> Unit)

        fun showUnlinkDialog(title: String, action: () -> Unit)

        fun showLinkedAccounts(userEntity: UserEntity)

        fun facebookClicks(): o_2<Unit>

        fun googleClicks(): o_2<Unit>

        fun backClicks() : o_2<Unit>

        fun showFacebookLinked()

        fun showGoogleLinked()
    }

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

    private val disposables = a_2()

    // Consumes the back press and hands it to the listener.
    private val backPressListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {

            listener.onClose()
            // Returning true marks the back press as consumed, so no other listener handles it.
            return true
        }
    }

    /**
     * Removing the listener here stops back presses reaching a detached screen; disposing cancels
     * any link or unlink still in flight.
     */
    override fun U2() {

        super.U2()
        androidEventsService.removeListener(backPressListener)
        disposables.d()
    }

    override fun j2(savedState: b_2?) {

        super.j2(savedState)
        // Registered on every attach and removed in U2, so only one registration is live at a
        // time.
        androidEventsService.addListener(backPressListener)

        val view = presenter

        // Only LoggedIn statuses pass; each user entity is stored before it is shown, so the
        // toggle handlers decide link versus unlink from the latest emitted state.
        userStatusStream.observable()
                .N { it is UserStatus.LoggedIn }
                .n(UserStatus.LoggedIn::class.java)
                .g0 { it.userEntity }
                .I(storeUserEntity())
                .e(view::showLinkedAccounts)
                .also { it.a(disposables) }

        view.backClicks()
                .e(onCloseClicked())
                .also { it.a(disposables) }

        view.facebookClicks()
                .e(toggleFacebookAccount(view))
                .also { it.a(disposables) }

        view.googleClicks()
                .e(toggleGoogleAccount(view))
                .also { it.a(disposables) }
    }

    /**
     * A missing accounts list, no entry of that type, or a null connected flag all count as not
     * connected, so the link dialog is offered.
     */
    private fun isAccountConnected(type: String): Boolean {

        return userEntity.accounts
                ?.firstOrNull { it.type == type }
                ?.connected
                ?: false
    }

    /**
     * Set only from the logged-in user stream; a Facebook or Google click before the first
     * LoggedIn emission reads it uninitialised and throws.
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

        // The provider call runs on the background scheduler; results reach the presenter from
        // there.
        facebookLoginProvider.linkAccount()
                .g(schedulerProvider.background())
                .l { presenter.showLoading(LoadingOptions(true)) }
                .k { _, _ -> presenter.showLoading(LoadingOptions(false)) }
                .a({ onFacebookLinked(it) }, presenter::showError)
                .also { it.a(disposables) }
    }

    private fun onFacebookLinked(authEntity: AuthEntity) {

        // Linking does not update the stored entity directly; the refreshed user stream re-emits
        // and storeUserEntity picks up the new connected flags.
        refreshUserStream.refresh()
        presenter.showFacebookLinked()
    }

    private fun unlinkFacebookAccount() {

        facebookLoginProvider.unLinkFBAccount()
                .g(schedulerProvider.background())
                .l { presenter.showLoading(LoadingOptions(true)) }
                .k { _, _ -> presenter.showLoading(LoadingOptions(false)) }
                .a({ onFacebookUnlinked(it) }, presenter::showError)
                .also { it.a(disposables) }
    }

    /**
     * No confirmation is shown on unlink; the refreshed user list redraws the account rows
     * instead.
     */
    private fun onFacebookUnlinked(result: Unit) {

        refreshUserStream.refresh()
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

        googleLoginProvider.linkAccount()
                .g(schedulerProvider.background())
                .l { presenter.showLoading(LoadingOptions(true)) }
                .k { _, _ -> presenter.showLoading(LoadingOptions(false)) }
                .a({ onGoogleLinked(it) }, presenter::showError)
                .also { it.a(disposables) }
    }

    private fun onGoogleLinked(authEntity: AuthEntity) {

        refreshUserStream.refresh()
        presenter.showGoogleLinked()
    }

    private fun unlinkGoogleAccount() {

        googleLoginProvider.unLinkGoogleAccount()
                .g(schedulerProvider.background())
                .l { presenter.showLoading(LoadingOptions(true)) }
                .k { _, _ -> presenter.showLoading(LoadingOptions(false)) }
                .a({ onGoogleUnlinked(it) }, presenter::showError)
                .also { it.a(disposables) }
    }

    private fun onGoogleUnlinked(result: Unit) {

        refreshUserStream.refresh()
    }
}
