/*
 * Tests the code-redemption screen built by RedemptionBuilder inside a ScreenHost. Its
 * dependencies come from the host's core, and its listener records each redeemed code and each
 * close. submit types a code, clicks labelText and waits until hintText is visible, which is how
 * both a success and a refusal show. The tests then check the hint's text, what the listener got
 * and customer 1's referredBy on the server.
 */
package com.lanroren.android.root.loggedin.redemption

import core.CoreDependencies
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brivobex.data.user.entity.CreateUserFields
import com.brivobex.remote.user.UserRemoteSourceImpl
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RedemptionTest {

    private val host = ScreenHost()
    /**
     * Every code passed to onCodeRedeemed, in the order the screen reports them.
     */
    private val redeemed = mutableListOf<String>()
    private var closed = 0

    /**
     * The dependency object delegates CoreDependencies to host.core and overrides only the
     * listener, the state relay and the API client, so the screen talks to the host's server.
     */
    private val router = RedemptionBuilder(object : RedemptionBuilder.RedemptionDependencies, CoreDependencies by host.core {
        override fun redemptionListener() = object : RedemptionInteractor.RedemptionListener {
            override fun onRedeemed() { closed++ }
            override fun onCodeRedeemed(code: String) { redeemed += code }
        }
        override fun stateRelay() = host.stateRelay
        override fun apiClient() = host.apiClient
    }).createView(host.container)

    @After
    fun stop() = Server.stop()

    private fun submit(code: String): TextView {
        host.find<EditText>(R.id.codeInput).setText(code)
        host.find<View>(R.id.labelText).performClick()
        val hint = host.find<TextView>(R.id.hintText)
        // The hint only appears once the server has answered. Reading its text before this wait
        // would see the screen as it was before the submit.
        host.idle { hint.visibility == View.VISIBLE }
        return hint
    }

    @Test
    fun aFriendsCodeIsRedeemedOnTheCustomersAccount() {
        // The friend is created through the app's own user remote source, so the server gives them
        // a referrer code. blockingAwait makes sure the friend exists before the lookup below.
        UserRemoteSourceImpl(host.apiClient.user())
            .newUser(CreateUserFields("friend@example.com", "secret12", "Fran", "Doe", null)).blockingAwait()
        val friend = Server.state.customers.first { it.email == "friend@example.com" }
        host.graph.signIn()
        host.show(router)

        val hint = submit(friend.referrerCode)

        assertEquals("Your friend's code has been applied.", hint.text.toString())
        assertEquals(listOf(friend.referrerCode), redeemed)
        // Redeeming stores the friend's id as the signed-in customer's referredBy.
        assertEquals(friend.id, Server.state.customers.first { it.id == 1 }.referredBy)
        // The input is emptied after a successful redemption.
        assertEquals("", host.find<EditText>(R.id.codeInput).text.toString())
    }

    @Test
    fun aCodeTheServerRefusesIsShownAndNothingIsRedeemed() {
        host.graph.signIn()
        host.show(router)

        val hint = submit("NOPE")

        assertEquals("This code can't be used on your account.", hint.text.toString())
        assertTrue(redeemed.isEmpty())
        // A refused code leaves referredBy at 0, the value a customer with no referrer has here.
        assertEquals(0, Server.state.customers.first { it.id == 1 }.referredBy)
    }
}
