/*
 * Drives the profile panel from the user status. While active, it mirrors the latest status into
 * the presenter and into a loggedIn flag, and routes panel clicks either to My Account or to a
 * login request. Both subscriptions go into one CompositeDisposable that is disposed when the
 * interactor resigns. ListenerImpl carries the exit from My Account back into this interactor and
 * on to the parent's listener.
 */
package com.lanroren.android.root.loggedin.menu.menuprofile

import com.lanroren.android.root.loggedin.menu.menuprofile.myaccount.MyAccountInteractor
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.user.entity.UserEntity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import login.LoginRequest
import login.LoginRequestStream
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import userstatus.UserStatus
import userstatus.UserStatusStream
import javax.inject.Inject

class MenuProfileInteractor: Interactor<MenuProfileInteractor.Presenter, MenuProfileRouter>() {

    @Inject
    lateinit var presenter: Presenter

    @Inject
    lateinit var userStatusStream: UserStatusStream

    @Inject
    lateinit var listener: Listener

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var loginRequestStream: LoginRequestStream

    // Tracks the last user status so clicks know whether to open the account or ask for login.
    private var loggedIn = false

    private val disposables = CompositeDisposable()

    override fun willResignActive() {
        super.willResignActive()
        // Disposing ends both the status and the click subscriptions.
        disposables.dispose()
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)

        // Any status other than LoggedIn, whatever its kind, counts as guest and shows guest mode.
        userStatusStream.observable().subscribe {
            userStatus: UserStatus -> when (userStatus) {
            is UserStatus.LoggedIn -> {
                loggedIn = true
                presenter.showUser(userStatus.user)
            }
            else -> {
                loggedIn = false
                presenter.showGuestMode()
            }
        }
            }
            .addTo(disposables)

        // The flag is read at click time, so each click follows the most recent status received.
        presenter.clicks().subscribe {
            if (loggedIn) {
                router.showMyAccount()
            } else {
                loginRequestStream.request(LoginRequest.LoginOnly(""))
            }
        }.addTo(disposables)
    }

    interface Presenter {
        fun showGuestMode()
        fun showUser(user: UserEntity)
        fun clicks(): Observable<Unit>
    }

    interface Listener {
        fun onLoggedInChanged(loggedIn: Boolean)
    }

    /**
     * onBack reports the login state to the parent listener first and then hides My Account
     * through this interactor's router.
     */
    inner class ListenerImpl: MyAccountInteractor.MyAccountBackListener {
        override fun onBack(loggedIn: Boolean) {
            listener.onLoggedInChanged(loggedIn)
            router.hideMyAccount()
        }
    }
}
