/*
 * Runs the mobile verification screen against the test server. A fresh customer without a mobile
 * is created and signed in, a number is added, and the code the server records in its outbox is
 * typed back. The verified counter counts the listener's success calls, and the server's customer
 * flags show whether verification was stored. The setup must create the user, sign in, publish
 * LoggedIn and then show the router, in that order.
 */
package com.lanroren.android.root.loggedin.mobileverification

import core.CoreDependencies
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brivobex.data.user.UserDataRepository_Factory
import com.brivobex.data.user.UserRepository
import com.brivobex.data.user.entity.CreateUserFields
import com.brivobex.local.user.UserLocalSourceImpl_Factory
import com.brivobex.remote.user.UserRemoteSourceImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import domain.TransactionRequests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import userstatus.MutableUserStatusStream
import userstatus.UserStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MobileVerificationTest {

    private val host = ScreenHost()
    private val users: UserRepository = UserDataRepository_Factory.newInstance(
        UserRemoteSourceImpl(host.apiClient.user()), UserLocalSourceImpl_Factory.newInstance()
    )
    private val userStatus = MutableUserStatusStream()
    /**
     * Incremented by onVerificationSuccess. Tests wait for it to become positive and then check it
     * is exactly one.
     */
    private var verified = 0

    /**
     * Built as a field, before the setup signs anyone in; only showing the router waits for the
     * LoggedIn status.
     */
    private val router = MobileVerificationBuilder(object : MobileVerificationBuilder.ParentComponent, CoreDependencies by host.core {
        override fun userRepository() = users
        override fun refreshUserStream() = host.stateRelay
        override fun verificationListener() = object : MobileVerificationFragment.VerificationListener {
            override fun onVerificationSuccess() { verified++ }
            override fun onClose() = Unit
        }
        override fun userStatusStream() = userStatus
        override fun firebaseAnalytics() = FirebaseAnalytics.getInstance(host.activity)
    }).build(host.container, false, false)

    /**
     * Looked up again on every read, so assertions see the server's current record of the customer
     * created in setup.
     */
    private val customer get() = Server.state.customers.first { it.email == "nia@example.com" }

    @Before
    fun signInWithoutMobile() {
        // Creates the account directly through the remote source with no mobile, so the screen
        // starts at the add-mobile step.
        UserRemoteSourceImpl(host.apiClient.user())
            .newUser(CreateUserFields("nia@example.com", "secret12", "Nia", "Lee", null)).blockingAwait()
        host.graph.signIn("nia@example.com", "secret12")
        userStatus.setStatus(UserStatus.LoggedIn(users.getCurrentUser(TransactionRequests.Refresh).blockingGet()))
        host.show(router)
    }

    @After
    fun stop() = Server.stop()

    /** Adds a mobile number and returns the code the server sent to it. */
    private fun addMobile(): String {
        // Clicking the view with id addMobileTitleText is what submits the typed number here.
        host.find<EditText>(R.id.mobileInput).setText("0412345678")
        host.find<View>(R.id.addMobileTitleText).performClick()
        // First waits until the server has a message for the number, then until the code input
        // appears. The code therefore exists, and the field is present, before the test types into
        // it.
        host.idle { Server.state.outbox.any { it.to == "0412345678" } }
        host.idle { router.view.findViewById<View>(R.id.code_input) != null }
        // last picks the newest message if several were sent to this number.
        return Server.state.outbox.last { it.to == "0412345678" }.code
    }

    @Test
    fun theMobileIsVerifiedWithTheCodeTheServerSent() {
        val code = addMobile()

        host.find<EditText>(R.id.code_input).setText(code)
        // Typing the code alone submits it; no button is tapped.
        host.idle { verified > 0 }

        assertEquals(1, verified)
        assertTrue("MOBILE_VERIFIED" in customer.flags)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val code = addMobile()

        // Picks a code that cannot match the real one: 1111, unless the server sent 1111, in which
        // case 2222.
        host.find<EditText>(R.id.code_input).setText(if (code == "1111") "2222" else "1111")
        // The error message appears in digit_one_text, so waiting for it to become visible waits
        // for the refusal.
        val error = host.find<TextView>(R.id.digit_one_text)
        host.idle { error.visibility == View.VISIBLE }

        assertEquals("The verification code is incorrect, please try again.", error.text.toString())
        assertEquals(0, verified)
        assertFalse("MOBILE_VERIFIED" in customer.flags)
    }
}
