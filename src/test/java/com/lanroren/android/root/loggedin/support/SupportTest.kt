package com.lanroren.android.root.loggedin.support

import android.content.Intent
import android.widget.FrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.util.views.FullScreenView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Server
import userstatus.MutableUserStatusStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SupportTest {

    private val host = ScreenHost()
    private val userStatus = MutableUserStatusStream()

    private val router = SupportBuilder(object : SupportBuilder.SupportDependency {
        override val supportListener = object : SupportInteractor.SupportListener {
            override fun onClose() = Unit
        }
        override fun getNavigator() = host.events
        override fun getFullScreenController() = userStatus
        override val fullScreenView: FullScreenView = object : FrameLayout(host.activity), FullScreenView {}
        override val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(host.activity)
        override val userStatusStream = userStatus
        override fun context() = host.activity
        override fun schedulerProvider() = host.schedulers
        override fun configStream() = host.configStream
        override fun androidEventsService() = host.events
        override fun actionQueue() = host.actionQueue
    }).createRouter(host.container)

    @After
    fun stop() = Server.stop()

    @Test
    fun supportOpensWithTheServersTitleAndItsFaqLink() {
        host.loadConfig()
        host.show(router)

        assertEquals("Support", router.view.binding.titleText.text.toString())

        router.view.binding.viewFourth.performClick()
        val opened = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/faq", opened.dataString)
    }
}
