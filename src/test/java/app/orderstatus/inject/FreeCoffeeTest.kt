/*
 * Drives the free-coffee reward screen under Robolectric. A loyalty push that arrives while logged
 * out must show no dialog, and the next login event must show it with the push's title and
 * message. The screen takes its core dependencies from a ScreenHost and its loyalty events from
 * that host's events.
 */
package app.orderstatus.inject

import core.CoreDependencies
import android.widget.TextView
import com.lanroren.android.R
import com.lanroren.android.receiver.HYFirebaseMessagingService
import com.lanroren.android.receiver.PushMessage
import com.lanroren.android.root.loggedin.ScreenHost
import com.uber.rib.core.RouterHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Server
import user.UserStateEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FreeCoffeeTest {

    private val host = ScreenHost()

    /**
     * Delegates every CoreDependencies member to host.core and overrides only the loyalty source,
     * so the host's login events reach the screen.
     */
    private val builder = FreeCoffeeBuilder(object : FreeCoffeeBuilder.Dependencies, CoreDependencies by host.core {
        override val loyaltyDependency = host.events
    })

    /**
     * The LOYALTY push_type makes this message the reward grant; its title and message are checked
     * later on the dialog.
     */
    private val grant = PushMessage(mapOf("push_type" to "LOYALTY", "title" to "A free coffee!", "message" to "Your 10th stamp is on us"))

    @After
    fun stop() = Server.stop()

    @Test
    fun aRewardGrantedWhileLoggedOutShowsAtTheNextLogin() {
        // The router is attached before any event is sent, so the screen already receives them.
        RouterHelper.attach(builder.buildRouter())

        host.events.onUserStateEvent(UserStateEvent.LoggedOut)
        HYFirebaseMessagingService.dispatchMessage(grant)
        assertNull(ShadowDialog.getLatestDialog())

        host.events.onUserStateEvent(UserStateEvent.LoggedIn)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(true, dialog.isShowing)
        assertEquals("A free coffee!", dialog.findViewById<TextView>(R.id.coffee_reward_title)!!.text.toString())
        assertEquals("Your 10th stamp is on us", dialog.findViewById<TextView>(R.id.coffee_reward_message)!!.text.toString())
    }
}
