/*
 * Runs the help screen's logic: while active it handles back presses, keeps the latest logged-in
 * user and URL and email config, and turns the presenter's four streams into actions. Close events
 * go to the listener, while the call, FAQ and support buttons start a dialer, open a URL and
 * launch an email chooser through the injected Context. Subscriptions share one
 * CompositeDisposable, and the back-press listener is added and removed in step with activation.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help

import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import io.reactivex.Observable
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brivobex.data.config.EmailConfig
import com.brivobex.data.config.UrlConfig
import com.brivobex.data.user.entity.UserEntity
import com.brivobex.data.venue.entity.VenueEntity
import config.ConfigStream
import events.AndroidEvents
import events.AndroidEventsService
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo
import userstatus.UserStatus
import userstatus.UserStatusStream
import util.getAppVersion
import util.openUrl

class HelpInteractor : Interactor<HelpInteractor.HelpPresenter, HelpRouter>() {
    @Inject lateinit var presenter: HelpPresenter
    @Inject lateinit var context: Context
    @Inject lateinit var listener: HelpListener
    @Inject lateinit var configStream: ConfigStream
    @Inject lateinit var androidEventsService: AndroidEventsService
    @Inject lateinit var userStatusStream: UserStatusStream
    @Inject lateinit var venue: VenueEntity

    /**
     * Cached from streams in didBecomeActive. Each stays null until its stream emits, and the
     * actions use fallbacks until then.
     */
    private var user: UserEntity? = null
    private var urlConfig: UrlConfig? = null
    private var emailConfig: EmailConfig? = null

    private val disposables = CompositeDisposable()

    override fun willResignActive() {
        super.willResignActive()
        // Unregistering here stops back presses from reaching a screen that is no longer active.
        androidEventsService.removeListener(backPressHandler)
        disposables.dispose()
    }

    override fun didBecomeActive(savedState: Bundle?) {
        super.didBecomeActive(savedState)
        androidEventsService.addListener(backPressHandler)

        // Only LoggedIn statuses pass the filter, so user keeps the last logged-in user and no
        // other status clears it.
        userStatusStream.observable()
                .filter { it is UserStatus.LoggedIn }
                .cast(UserStatus.LoggedIn::class.java)
                .subscribe { user = it.user }
                .addTo(disposables)

        configStream.getUrlStream()
                .subscribe { urlConfig = it }
                .addTo(disposables)

        configStream.getEmailStream()
                .subscribe { emailConfig = it }
                .addTo(disposables)

        presenter.close()
                .subscribe {
                    listener.onClose()
                }
                .addTo(disposables)

        presenter.observeEmailClicks()
                .subscribe {
                    openFaq()
                }
                .addTo(disposables)

        presenter.call()
                .subscribe {
                    dialVenue(venue)
                }
                .addTo(disposables)

        presenter.observeSecondaryClicks()
                .subscribe {
                    sendSupportEmail()
                }
                .addTo(disposables)
    }

    private fun dialVenue(venue: VenueEntity) {
        // ACTION_DIAL opens the dialer with the venue's number filled in, without placing the
        // call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", venue.phone, null))
        context.startActivity(intent)
    }

    private fun sendSupportEmail() {
        val osVersion = android.os.Build.VERSION.SDK_INT
        val appVersion = getAppVersion()
        // The leading space separates the id from the version text. For a user with id 42 the
        // second body line ends in " 42)", and with no user it ends right after the app version.
        val userId = if (user == null) "" else " ${user!!.id}"
        // trimIndent strips the shared indentation, leaving a two-line body.
        val body = """
            Example Support
            (Android $osVersion - $appVersion$userId)
        """.trimIndent()
        val supportUrl = emailConfig?.supportUrl ?: "support@help.example"

        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", supportUrl, null))
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, body)
        // The chooser lets the user pick which mail app handles the mailto intent.
        val chooser = Intent.createChooser(intent, "Send Email")
        context.startActivity(chooser)
    }

    private fun openFaq() {
        // Falls back to a fixed URL until a URL config has arrived.
        val faq = urlConfig?.faq ?: "https://knowledge.example/"
        context.openUrl(faq)
    }

    private val backPressHandler = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            // dismissWithAnimation lets the view play its exit animation before it signals close.
            // listener.onClose is called here directly only when that call returns false.
            if (!presenter.dismissWithAnimation()) {
                listener.onClose()
            }
            // Returns true in every case.
            return true
        }
    }

    /**
     * Presenter
     */
    interface HelpPresenter {
        fun close(): Observable<Unit>
        fun call(): Observable<Unit>
        fun observeEmailClicks(): Observable<Unit>
        fun observeSecondaryClicks(): Observable<Unit>
        fun dismissWithAnimation(): Boolean
    }

    /**
     * Listener
     */
    interface HelpListener {
        fun onClose()
    }
}
