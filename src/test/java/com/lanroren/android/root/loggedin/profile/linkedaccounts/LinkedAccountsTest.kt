package com.lanroren.android.root.loggedin.profile.linkedaccounts

import core.CoreDependencies
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.brivobex.authentication.AuthResultHandler
import com.brivobex.data.user.UserDataRepository_Factory
import com.brivobex.data.user.UserRepository
import com.brivobex.local.user.UserLocalSourceImpl_Factory
import com.brivobex.remote.user.UserRemoteSourceImpl_Factory
import com.facebook.login.LoginManager
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import domain.TransactionRequests
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Server
import userstatus.MutableUserStatusStream
import userstatus.UserStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkedAccountsTest {

    private val host = ScreenHost()
    private val users: UserRepository = UserDataRepository_Factory.newInstance(
        UserRemoteSourceImpl_Factory.newInstance(host.apiClient.user()), UserLocalSourceImpl_Factory.newInstance()
    )
    private val userStatus = MutableUserStatusStream()

    private val router = LinkedAccountsScreen(object : LinkedAccountsScreen.LinkedAccountsDependencies, CoreDependencies by host.core {
        override val refreshListener = object : LinkedAccountsInteractor.RefreshListener {
            override fun onClose() = Unit
        }
        override val sessionManager = host.events
        override val localStorage = userStatus
        override val networkConfig = host.stateRelay
        override val userRepository = users
        override val authApi = host.graph.authApi
    }).buildPresenter(host.container)

    @After
    fun stop() {
        LoginManager.setTestAccessToken(null)
        Server.stop()
    }

    private fun refreshUser() = userStatus.setStatus(UserStatus.LoggedIn(users.getCurrentUser(TransactionRequests.Refresh).blockingGet()))

    private fun tapFacebookAndConfirm() {
        host.find<View>(R.id.linked_accounts_apple_view).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
    }

    private fun facebookOfDemo() = Server.state.customers.first { it.id == 1 }.socials["facebook"]

    @Test
    fun aFacebookAccountIsLinkedAndThenUnlinked() {
        host.graph.signIn()
        refreshUser()
        host.show(router)
        LoginManager.setTestAccessToken("fb-token-1")

        tapFacebookAndConfirm()
        host.idle { shadowOf(host.activity).peekNextStartedActivity() != null }
        Robolectric.buildActivity(AuthResultHandler::class.java, shadowOf(host.activity).nextStartedActivity).setup()
        host.idle { facebookOfDemo() != null }
        assertEquals("fb-token-1", facebookOfDemo())

        refreshUser()
        host.idle()
        tapFacebookAndConfirm()
        host.idle { facebookOfDemo() == null }
        assertNull(facebookOfDemo())
    }
}
