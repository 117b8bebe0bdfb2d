package com.lanroren.android.root.loggedin.referrals.friendreferrals

import F6.b_2
import F6.h_2
import a7.o_2
import com.brivobex.data.config.ReferralConfig
import com.brivobex.data.config.UrlConfig
import app.config.data.ConfigStream
import disposables.a_2
import javax.inject.Inject
import s7.a
import user.UserStatus
import user.UserStatusStream

class FriendReferralsInteractor : h_2() {
    @Inject
    lateinit var presenter: View
    @Inject
    lateinit var configStream : ConfigStream
    @Inject
    lateinit var userStatusStream: UserStatusStream

    override fun U2() {
        super.U2()
        disposables.d()
    }

    override fun j2(view: b_2?) {
        super.j2(view)

        // Every subscription goes into disposables so all of them can be released together.
        configStream.referralConfig()
            .e(::applyConfig)
            .a(disposables)

        configStream.urlConfig()
            .e(::applyAppUrl)
            .a(disposables)

        userStatusStream.observable()
            .N(::isReferralStatus)
            .n(UserStatus.LoggedIn::class.java)
            .e(::applyReferralCode)
            .a(disposables)

        presenter.copyClicks()
            .e(::copyReferral)
            .a(disposables)

        presenter.shareClicks()
            .e(::shareApp)
            .a(disposables)

    }
    private fun applyReferralCode(status: UserStatus.LoggedIn) {
        presenter.showReferralCode(status.referral.referralUrl, status.referral.referrerCode)
    }

    /**
     * True only for LoggedIn, checked on the user status stream ahead of the LoggedIn cast.
     */
    private fun isReferralStatus(status: UserStatus): Boolean {
        return status is UserStatus.LoggedIn
    }

    private fun applyConfig(config: ReferralConfig) {
        presenter.showConfig(config)
        // Share text always comes from the "FACEBOOK" entry; getValue throws
        // NoSuchElementException if the map lacks that key.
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


    private val disposables = a_2()

    interface View {
        fun showReferralCode(referralUrl: String, referralCode: String)
        fun showConfig(config: ReferralConfig)
        fun copyReferralCode()
        fun copyClicks(): o_2<Unit>
        fun setShareContent(title: String, body: String)
        fun shareApp()
        fun shareClicks(): o_2<Unit>
        fun setAppUrl(url: String)

    }

}
