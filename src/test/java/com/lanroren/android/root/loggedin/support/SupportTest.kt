/*
 * Tests the support screen built by SupportBuilder in a ScreenHost. A FrameLayout that implements
 * FullScreenView is added to the host's container and given to the builder, so any screen the
 * support router opens full-screen lands in it and can be counted. Where the screen shows the
 * title, the FAQ link or the support address, host.loadConfig runs before the router is shown. The
 * e-mail test also sets a LoggedIn user fetched from the server, whose details end the e-mail
 * body.
 */
package com.lanroren.android.root.loggedin.support

import core.CoreDependencies
import android.content.Intent
import android.widget.FrameLayout
import com.brivobex.data.user.UserDataRepository_Factory
import com.brivobex.local.user.UserLocalSourceImpl_Factory
import com.brivobex.remote.user.UserRemoteSourceImpl_Factory
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.sharefeedback.ShareFeedbackView
import com.lanroren.android.util.views.FullScreenView
import domain.TransactionRequests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Server
import userstatus.MutableUserStatusStream
import userstatus.UserStatus

/**
 * The support screen, and feedback as the app offers it from there: "Email us" writes to the support
 * address the server's settings give, and the share-feedback screen the support router opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SupportTest {

    private val host = ScreenHost()
    private val userStatus = MutableUserStatusStream()
    /**
     * The anonymous FrameLayout becomes a FullScreenView. Adding it to the container attaches it
     * to the same activity window as the support screen.
     */
    private val fullScreen = object : FrameLayout(host.activity), FullScreenView {}.also { host.container.addView(it) }

    /**
     * The dependency object delegates CoreDependencies to host.core and points its status stream
     * and its full-screen controller at the same userStatus.
     */
    private val router = SupportBuilder(object : SupportBuilder.SupportDependency, CoreDependencies by host.core {
        override val supportListener = object : SupportInteractor.SupportListener {
            override fun onClose() = Unit
        }
        override fun getNavigator() = host.events
        override fun getFullScreenController() = userStatus
        override val fullScreenView: FullScreenView = fullScreen
        // The dependency needs an actual FirebaseAnalytics, so one is taken for the host activity.
        override val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(host.activity)
        override val userStatusStream = userStatus
    }).createRouter(host.container)

    @After
    fun stop() = Server.stop()

    @Test
    fun supportOpensWithTheServersTitleAndItsFaqLink() {
        // The config is loaded before the screen is shown, so the title and the FAQ link come from
        // the server's settings.
        host.loadConfig()
        host.show(router)

        assertEquals("Support", router.view.binding.titleText.text.toString())

        // viewFourth opens the FAQ as an ACTION_VIEW intent for the configured URL.
        router.view.binding.viewFourth.performClick()
        val opened = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/faq", opened.dataString)
    }

    @Test
    fun feedbackIsEmailedToTheServersSupportAddressWithTheAccount() {
        host.graph.signIn()
        val users: com.brivobex.data.user.UserRepository = UserDataRepository_Factory.newInstance(
            UserRemoteSourceImpl_Factory.newInstance(host.apiClient.user()), UserLocalSourceImpl_Factory.newInstance()
        )
        userStatus.setStatus(UserStatus.LoggedIn(users.getCurrentUser(TransactionRequests.Refresh).blockingGet()))
        host.loadConfig()
        host.show(router)

        // viewSecond is the "Email us" entry. It starts a chooser that wraps an ACTION_SENDTO
        // mailto intent.
        router.view.binding.viewSecond.performClick()

        val chooser = shadowOf(host.activity).nextStartedActivity
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)
        // In a mailto URI, the scheme-specific part is the address itself.
        assertEquals("support@example.com", email.data!!.schemeSpecificPart)
        // Only the end of the body is checked, and for this signed-in account it must be "- 1.0.0
        // 1)".
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("- 1.0.0 1)"))
    }

    @Test
    fun theShareFeedbackScreenOpensOverSupportAndItsBackArrowClosesIt() {
        host.show(router)

        // The share-feedback screen is attached by calling the router directly, and idle lets it
        // attach.
        router.attachShareFeedback()
        host.idle()
        // The opened screen is the full-screen view's first child.
        val screen = fullScreen.getChildAt(0) as ShareFeedbackView
        assertEquals("Share Feedback", screen.binding.toolbar.binding.subtitleText.text.toString())

        screen.binding.toolbar.binding.icon.performClick()
        host.idle()

        // The back arrow detaches the feedback screen and leaves the full-screen view empty, while
        // the support view stays in the host container.
        assertEquals(0, fullScreen.childCount)
        assertTrue(router.view.parent === host.container)
    }
}
