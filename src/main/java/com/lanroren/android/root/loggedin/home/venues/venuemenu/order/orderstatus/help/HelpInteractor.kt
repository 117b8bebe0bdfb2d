package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help

import F6.b_2
import F6.h_2
import a7.o_2
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brivobex.data.config.EmailConfig
import com.brivobex.data.config.UrlConfig
import com.brivobex.data.user.entity.UserEntity
import com.brivobex.data.venue.entity.VenueEntity
import app.config.data.ConfigStream
import core.AndroidEvents
import core.AndroidEventsService
import disposables.a_2
import javax.inject.Inject
import s7.a
import session.UserStatus
import session.UserStatusStream
import util.getAppVersion
import util.openUrl

class HelpInteractor : h_2() {
    @Inject lateinit var presenter: HelpPresenter
    @Inject lateinit var context: Context
    @Inject lateinit var listener: HelpListener
    @Inject lateinit var configStream: ConfigStream
    @Inject lateinit var androidEventsService: AndroidEventsService
    @Inject lateinit var userStatusStream: UserStatusStream
    @Inject lateinit var venue: VenueEntity

    /**
     * These stay null until their streams emit. The FAQ and email actions then fall back to fixed
     * defaults.
     */
    private var user: UserEntity? = null
    private var urlConfig: UrlConfig? = null
    private var emailConfig: EmailConfig? = null

    private val disposables = a_2()

    /**
     * Undoes j2: the back handler added there is removed here, along with the subscriptions.
     */
    override fun U2() {
        super.U2()
        androidEventsService.removeListener(backPressHandler)
        disposables.d()
    }

    override fun j2(savedState: b_2?) {
        super.j2(savedState)
        androidEventsService.addListener(backPressHandler)

        // Only logged-in statuses update user, so a later logged-out status keeps the last user.
        userStatusStream.observable()
                .N { it is UserStatus.LoggedIn }
                .n(UserStatus.LoggedIn::class.java)
                .e { user = it.user }
                .a(disposables)

        configStream.urlConfigStream()
                .e { urlConfig = it }
                .a(disposables)

        configStream.emailConfigStream()
                .e { emailConfig = it }
                .a(disposables)

        presenter.close()
                .e {
                    listener.onClose()
                }
                .a(disposables)

        presenter.observeEmailClicks()
                .e {
                    openFaq()
                }
                .a(disposables)

        presenter.call()
                .e {
                    dialVenue(venue)
                }
                .a(disposables)

        presenter.observeSecondaryClicks()
                .e {
                    sendSupportEmail()
                }
                .a(disposables)
    }

    private fun dialVenue(venue: VenueEntity) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call.
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", venue.phone, null))
        context.startActivity(intent)
    }

    private fun sendSupportEmail() {
        val osVersion = android.os.Build.VERSION.SDK_INT
        val appVersion = getAppVersion()
        // The leading space separates the id. With SDK 33, app version 5.1 and id 42 the line
        // reads "(Android 33 - 5.1 42)". With no user it reads "(Android 33 - 5.1)".
        val userId = if (user == null) "" else " ${user!!.id}"
        val body = """
            Example Support
            (Android $osVersion - $appVersion$userId)
        """.trimIndent()
        val supportUrl = emailConfig?.supportUrl ?: "support@help.example"

        // The mailto scheme with ACTION_SENDTO limits the chooser to email apps.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", supportUrl, null))
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, body)
        val chooser = Intent.createChooser(intent, "Send Email")
        context.startActivity(chooser)
    }

    private fun openFaq() {
        val faq = urlConfig?.faq ?: "https://knowledge.example/"
        openUrl(context, faq)
    }

    /**
     * Always returns true, so back presses are consumed while this handler is registered.
     */
    private val backPressHandler = object : AndroidEvents.AndroidEventsListener() {
        override fun onBackPressed(): Boolean {
            // The view's dismissWithAnimation returns true, so closing normally goes through the
            // animation and the close stream.
            if (!presenter.dismissWithAnimation()) {
                listener.onClose()
            }
            return true
        }
    }

    /**
     * Presenter
     */
    interface HelpPresenter {
        fun close(): o_2<Unit>
        fun call(): o_2<Unit>
        fun observeEmailClicks(): o_2<Unit>
        fun observeSecondaryClicks(): o_2<Unit>
        fun dismissWithAnimation(): Boolean
    }

    /**
     * Listener
     */
    interface HelpListener {
        fun onClose()
    }
}
