/*
 * Drives the referral screen from three data streams and two click streams. On activation it
 * pushes the referral config, the app URL and the logged-in user's referral code into the View. It
 * also routes copy and share clicks back to View actions. Every subscription goes into one
 * CompositeDisposable, which is disposed when the interactor resigns. Because the View holds the
 * resulting state, what gets copied or shared depends on which streams have already emitted.
 */
package com.lanroren.android.root.loggedin.referrals.friendreferrals

import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import io.reactivex.Observable
import com.brivobex.data.config.ReferralConfig
import com.brivobex.data.config.UrlConfig
import config.ConfigStream
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo
import userstatus.UserStatus
import userstatus.UserStatusStream

class FriendReferralsInteractor : Interactor<FriendReferralsInteractor.View, FriendReferralsRouter>() {
    @Inject
    lateinit var presenter: View
    @Inject
    lateinit var configStream : ConfigStream
    @Inject
    lateinit var userStatusStream: UserStatusStream

    override fun willResignActive() {
        super.willResignActive()
        // Ends every subscription made in didBecomeActive, including the click streams.
        disposables.dispose()
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)

        configStream.getReferralStream()
            .subscribe(::applyConfig)
            .addTo(disposables)

        configStream.getUrlStream()
            .subscribe(::applyAppUrl)
            .addTo(disposables)

        // Statuses other than LoggedIn are dropped before the cast, so the cast never fails. A
        // non-logged-in status leaves the previously shown code in place.
        userStatusStream.observable()
            .filter(::isReferralStatus)
            .cast(UserStatus.LoggedIn::class.java)
            .subscribe(::applyReferralCode)
            .addTo(disposables)

        presenter.copyClicks()
            .subscribe(::copyReferral)
            .addTo(disposables)

        presenter.shareClicks()
            .subscribe(::shareApp)
            .addTo(disposables)

    }
    private fun applyReferralCode(status: UserStatus.LoggedIn) {
        presenter.showReferralCode(status.user.referralUrl, status.user.referrerCode)
    }

    private fun isReferralStatus(status: UserStatus): Boolean {
        return status is UserStatus.LoggedIn
    }

    private fun applyConfig(config: ReferralConfig) {
        presenter.showConfig(config)
        // getValue throws NoSuchElementException when the map has no FACEBOOK entry. That entry's
        // title and body become the share subject and text.
        presenter.setShareContent(config.referralMessageMap.getValue("FACEBOOK").title, config.referralMessageMap.getValue("FACEBOOK").body)
    }

    private fun applyAppUrl(appUrl: UrlConfig) {
        presenter.setAppUrl(appUrl.appURL)
    }

    private fun copyReferral(click: Unit) {
        presenter.copyReferralCode()
    }
    private fun shareApp(click: Unit) {
        presenter.shareApp()
    }


    /**
     * Filled only by didBecomeActive. It is initialized at construction even though it is declared
     * below the methods that use it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Implemented by FriendReferralsView. The show and set methods store or render state,
     * copyReferralCode and shareApp act on that state, and each click stream emits one Unit per
     * tap.
     */
    interface View {
        fun showReferralCode(referralUrl: String, referralCode: String)
        fun showConfig(config: ReferralConfig)
        fun copyReferralCode()
        fun copyClicks(): Observable<Unit>
        fun setShareContent(title: String, body: String)
        fun shareApp()
        fun shareClicks(): Observable<Unit>
        fun setAppUrl(url: String)

    }

}
