/*
 * Drives the add-mobile screen under Robolectric against the in-process server. The screen's
 * parent gets its dependencies from ScreenHost's core, plus the test's own user status stream and
 * a listener that counts successful adds. The test signs in and publishes the current user before
 * the router is shown. It then types numbers and checks both the listener count and the mobile
 * stored on customer 1.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile

import core.CoreDependencies
import android.view.View
import android.widget.EditText
import com.brivobex.remote.user.UserRemoteSourceImpl
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import userstatus.MutableUserStatusStream
import userstatus.UserStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AddMobileTest {

    private val host = ScreenHost()
    private val userStatus = MutableUserStatusStream()
    /**
     * Counts onMobileAdded calls; the test waits for it to turn positive, then expects exactly
     * one.
     */
    private var added = 0

    private val builder = AddMobileParent(object : AddMobileParent.AddMobileDependencies, CoreDependencies by host.core {
        override fun userStatusStream() = userStatus
        override fun stateRelay() = host.stateRelay
        override fun apiClient() = host.apiClient
        override fun listener() = object : AddMobileInteractor.AddMobileListener {
            override fun onClose() {}
            override fun onMobileAdded() { added++ }
        }
    })

    @After
    fun stop() = Server.stop()

    @Test
    fun aValidMobileIsSavedOnTheCustomersAccount() {
        host.graph.signIn()
        // The current user is fetched and published as logged in before the router is built and
        // shown, so the screen starts with a signed-in user.
        userStatus.setStatus(UserStatus.LoggedIn(UserRemoteSourceImpl(host.apiClient.user()).getCurrentUser().blockingGet()))
        host.show(builder.buildRouter(host.container))
        val input = host.find<EditText>(R.id.add_mobile_mobile_input)
        val add = host.find<View>(R.id.add_mobile_add_button)

        input.setText("123")
        // Not a mobile number: it can't be sent.
        assertFalse(add.isEnabled)

        input.setText("61412345678")
        assertTrue(add.isEnabled)
        add.performClick()
        host.idle { added > 0 }

        assertEquals(1, added)
        // The eleven digits typed come back from the server with a leading plus added.
        assertEquals("+61412345678", Server.state.customers.first { it.id == 1 }.mobile)
    }
}
