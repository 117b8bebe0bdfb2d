/*
 * Tests the referrals screen: sharing the customer's referral code, and submitting a store
 * referral to the server. Before each test, signIn signs in on the host's graph, fetches the
 * server's config through the real config repository and dispatches it to the host's config
 * stream. It then fetches the current user through the real user repository and sets it LoggedIn
 * on a MutableUserStatusStream that the builder receives as its full-screen controller. Only after
 * both are in place is the router shown, so the screen has the config and the user when it
 * attaches.
 */
package com.lanroren.android.root.loggedin.referrals

import core.CoreDependencies
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.brivobex.data.config.ConfigDataRepository_Factory
import com.brivobex.data.user.UserDataRepository_Factory
import com.brivobex.local.config.ConfigLocalSourceImpl_Factory
import com.brivobex.local.user.UserLocalSourceImpl_Factory
import com.brivobex.remote.config.ConfigRemoteSourceImpl_Factory
import com.brivobex.remote.config.VersionProvider
import com.brivobex.remote.user.UserRemoteSourceImpl_Factory
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import domain.TransactionRequests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Server
import userstatus.MutableUserStatusStream
import userstatus.UserStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ReferralsTest {

    private val host = ScreenHost()
    /**
     * This stream is both what the screen gets as its full-screen controller and what carries the
     * signed-in user.
     */
    private val userStatus = MutableUserStatusStream()

    /**
     * The dependency object delegates CoreDependencies to host.core and supplies the navigator,
     * the controller and the API client from the host.
     */
    private val router = ReferralsBuilder(object : ReferralsBuilder.ReferralsParentComponent, CoreDependencies by host.core {
        override fun getInteractorListener() = object : ReferralsInteractor.ReferralsInteractorListener {
            override fun onBackPressed() = Unit
        }
        override fun getNavigator() = host.events
        override fun getFullScreenController() = userStatus
        override fun apiClient() = host.apiClient
    }).buildRouter(host.container)

    @Before
    fun signIn() {
        host.graph.signIn()
        val version = object : VersionProvider { override fun provideVersion() = "1.0.0" }
        // blockingGet waits for the server's config, so the config stream already holds it before
        // the router is shown.
        host.configStream.dispatchConfig(ConfigDataRepository_Factory.newInstance(
            ConfigRemoteSourceImpl_Factory.newInstance(host.apiClient.config(), version), ConfigLocalSourceImpl_Factory.newInstance()
        ).getConfig().blockingGet())
        // The generated factories' newInstance methods build the repositories and their sources
        // directly, with no injection graph.
        val users: com.brivobex.data.user.UserRepository = UserDataRepository_Factory.newInstance(
            UserRemoteSourceImpl_Factory.newInstance(host.apiClient.user()), UserLocalSourceImpl_Factory.newInstance()
        )
        // The fetched user, wrapped in LoggedIn, is what gives the screen the code it shares,
        // which is REF1001 in the test below.
        userStatus.setStatus(UserStatus.LoggedIn(users.getCurrentUser(TransactionRequests.Refresh).blockingGet()))
        host.show(router)
    }

    @After
    fun stop() = Server.stop()

    @Test
    fun theReferralCodeIsSharedWithTheAppLink() {
        host.find<View>(R.id.friend_referrals_subtitle).performClick()

        // The click starts a chooser, and the chooser's EXTRA_INTENT carries the share text.
        val chooser = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Passing the text as the message shows the whole share text if the check fails.
        assertTrue(text, "REF1001" in text)
        assertTrue(text, "https://example.com/app" in text)
    }

    @Test
    fun aStoreReferralReachesTheServer() {
        host.find<EditText>(R.id.storereferral_rib_store_name_input).setText("Corner Beans")
        host.find<EditText>(R.id.storereferral_rib_store_address_input).setText("1 King St, Sydney")
        host.find<EditText>(R.id.storereferral_rib_email_input).setText("owner@cornerbeans.example")
        host.find<View>(R.id.storereferral_rib_submit_button).performClick()

        // The submit reaches the server asynchronously, so this waits until a referral has been
        // stored.
        host.idle { Server.state.referrals.isNotEmpty() }
        val referral = Server.state.referrals.single()
        assertEquals("Corner Beans", referral.get("name").asString)
        // referredBy is 1, the signed-in customer.
        assertEquals(1, referral.get("referredBy").asInt)
        // The form is emptied only after the server answers, so this waits again before checking
        // it.
        host.idle { host.find<EditText>(R.id.storereferral_rib_store_name_input).text.isEmpty() }
        assertEquals("", host.find<EditText>(R.id.storereferral_rib_store_name_input).text.toString())
    }
}
