/*
 * Drives the support screen while it is active. It collects config values and user status from
 * streams and reacts to presenter clicks by opening URLs, composing a support email, launching the
 * store listing or logging out. Close and back requests go to the parent listener. All
 * subscriptions start in didBecomeActive and go into one CompositeDisposable, which
 * willResignActive clears while also removing the back-press listener. The subscriptions cache
 * config URLs and the current user in fields; the click handlers read them later and fall back to
 * fixed values while nothing has arrived.
 */
package com.lanroren.android.root.loggedin.support

import com.google.firebase.analytics.FirebaseAnalytics
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import com.lanroren.android.root.loggedin.sharefeedback.ShareFeedbackInteractor
import com.brivobex.data.config.EmailConfig
import com.brivobex.data.config.UrlConfig
import com.brivobex.data.user.entity.UserEntity
import com.brivobex.local.Local
import config.ConfigStream
import events.AndroidEvents
import events.AndroidEventsService
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import screen.Screen
import timber.log.Timber
import userstatus.MutableUserStatusStream
import userstatus.UserStatus
import userstatus.UserStatusStream
import util.getAppVersion
import util.openUrl

class SupportInteractor : Interactor<SupportInteractor.SupportPresenter, SupportRouter>(),
    Screen {

    @Inject
    lateinit var presenter: SupportPresenter

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var listener: SupportListener

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var sharedPref: SharedPreferences

    @Inject
    lateinit var configStream: ConfigStream

    @Inject
    lateinit var analytics: FirebaseAnalytics

    @Inject
    lateinit var userStatusStream: UserStatusStream

    @Inject
    lateinit var mutableUserStatusStream: MutableUserStatusStream

    private val disposables = CompositeDisposable()

    /**
     * Both stay null until the config streams emit; until then the click handlers use their
     * built-in fallback addresses.
     */
    private var urlConfig: UrlConfig? = null
    private var emailConfig: EmailConfig? = null

    private var user: UserEntity? = null
    private var userStatus: UserStatus? = null
    private var pendingShare: Boolean = false

    /**
     * Back presses go to the presenter first; if it does not handle them, the listener is told to
     * close. Both branches return true, so the press is always reported as consumed.
     */
    private val backPressHandler = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            if (presenter.canHandleBack()) {
                return true
            }

            listener.onClose()
            return true
        }
    }

    /**
     * Supplied to the share-feedback child as its listener through the builder's module; its
     * onBack detaches that child through this interactor's router.
     */
    inner class ShareFeedbackDismissListener : ShareFeedbackInteractor.ShareFeedbackListener {
        override fun onBack() {
            router.detachShareFeedback()
        }
    }

    interface SupportListener {
        fun onClose()
    }

    interface SupportPresenter {
        fun rateAppClicks(): Observable<Unit>

        fun trackScreen(name: String)

        fun emailClicks(): Observable<Unit>

        fun canHandleBack(): Boolean

        fun toggleWriteReview(enabled: Boolean)

        fun close(): Observable<Unit>

        fun privacyPolicyClicks(): Observable<Unit>

        fun faqClicks(): Observable<Unit>

        fun setTitle(title: String)

        fun logoutClicks(): Observable<Unit>
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)

        androidEventsService.addListener(backPressHandler)

        userStatusStream
            .observable()
            .subscribe(::handleUserStatus)
            .addTo(disposables)

        configStream.menu()
            .map { it.support }
            .subscribe(presenter::setTitle)
            .addTo(disposables)

        configStream.getUrlStream()
            .subscribe { urlConfig = it }
            .addTo(disposables)

        configStream.getEmailStream()
            .subscribe { emailConfig = it }
            .addTo(disposables)

        configStream.getDomainStream()
            .map { it.writeReviewEnabled }
            .subscribe(presenter::toggleWriteReview)
            .addTo(disposables)

        presenter.faqClicks()
            .subscribe { openFaq() }
            .addTo(disposables)

        presenter.emailClicks()
            .subscribe { sendSupportEmail() }
            .addTo(disposables)

        presenter.rateAppClicks()
            .subscribe { rateApp() }
            .addTo(disposables)

        presenter.close()
            .subscribe { listener.onClose() }
            .addTo(disposables)

        presenter.privacyPolicyClicks()
            .subscribe {
                val privacyPolicy: String =
                    urlConfig?.privacyPolicy ?: "https://www.oldcompany.example/privacy-policy"
                context.openUrl(privacyPolicy)
            }
            .addTo(disposables)

        presenter.trackScreen("Example App ${getAppVersion()}")

        // Logout clears the Local store and these shared preferences before publishing GuestState,
        // so storage is already emptied when the status change goes out.
        presenter.logoutClicks()
            .subscribe {
                Local.clear()
                sharedPref.edit().clear().apply()
                mutableUserStatusStream.setStatus(UserStatus.GuestState)
            }
            .addTo(disposables)

    }

    /**
     * Using clear rather than dispose keeps the composite usable, so a later didBecomeActive can
     * add new subscriptions to it.
     */
    override fun willResignActive() {
        super.willResignActive()

        androidEventsService.removeListener(backPressHandler)

        disposables.clear()
    }

    private fun openFaq() {
        val faq: String = urlConfig?.faq ?: "https://knowledge.company.example/"
        context.openUrl(faq)
    }

    /**
     * The text holds the SDK level, the app version and, when logged in, the user id. For example,
     * SDK 34, version 2.1 and id 7 give Example App Support, a line break, then (Android 34 - 2.1
     * 7). It goes into the mail body while the subject extra is left empty, and the chooser lets
     * the user pick a mail app.
     */
    private fun sendSupportEmail() {
        val sdkVersion: Int = Build.VERSION.SDK_INT

        val appVersionName = getAppVersion()
        val userString: String = user?.let {
            " ${it.id}"
        } ?: ""
        val subject = "Example App Support\n(Android " + sdkVersion + " - " + appVersionName + userString + ")"

        val supportUrl = emailConfig?.supportUrl ?: "support@company.example"
        val intent = Intent(
            Intent.ACTION_SENDTO,
            Uri.fromParts("mailto", supportUrl, null)
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, subject)
        context.startActivity(Intent.createChooser(intent, "Send Email"))
    }

    /**
     * Tries the store app's market URI first and falls back to the web listing only on
     * ActivityNotFoundException; if that also fails, the error is just logged.
     * ActivityNotFoundException can only come from startActivity, which runs after packageName is
     * assigned, so the fallback URI always has it.
     */
    private fun rateApp() {
        var packageName: String? = null

        try {
            packageName = context.packageManager.getPackageInfo(context.packageName, 0).packageName
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // No store app installed: fall back to the store's web page
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=$packageName")))
            } catch (e1: ActivityNotFoundException) {
                Timber.d(e1)
            }
        }

    }

    /**
     * Any status other than LoggedIn clears the cached user, so the support email then carries no
     * id. A pending share-feedback request is attached only once a LoggedIn status arrives, and
     * the flag is reset so later emissions do not attach it again.
     */
    private fun handleUserStatus(userStatus: UserStatus) {
        user = (userStatus as? UserStatus.LoggedIn)?.user
        this.userStatus = userStatus

        if (pendingShare && userStatus is UserStatus.LoggedIn) {
            router.attachShareFeedback()
            pendingShare = false
        }
    }

}
