package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay

import core.CoreDependencies
import android.os.Looper
import android.webkit.WebView
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.time.Duration

/**
 * Click to pay: the payment page opens in the app's web screen behind a loader held for the time
 * the server's payment settings give, and the screen closes once the page reaches an order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ClickToPayTest {

    private val host = ScreenHost()
    private var closes = 0

    private val factory = ClickToPayScreenFactory(object : ClickToPayScreenFactory.ClickToPayDependencies, CoreDependencies by host.core {
        override val navigator = host.events
        override val listenerBuilder = object : ClickToPayInteractor.ClickToPayListener {
            override fun onCloseRequested() { closes++ }
        }
    })

    @After
    fun stop() = Server.stop()

    @Test
    fun thePaymentPageClosesTheScreenOnceItReachesAnOrder() {
        host.loadConfig()
        host.show(factory.createClickToPayScreen(host.container, "https://pay.example/checkout/7"))
        val web = host.find<WebView>(R.id.click_to_pay_web_view)
        assertEquals("https://pay.example/checkout/7", shadowOf(web).lastLoadedUrl)

        // The server's settings hold the loader for 3 seconds (showing the screen let 1 second pass).
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(loader.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(loader.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertFalse(loader.isShowing)

        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, "https://pay.example/checkout/7/3ds", null)
        assertEquals(0, closes)
        client.onPageStarted(web, "https://shop.example/order/42", null)
        assertEquals(1, closes)
    }
}
