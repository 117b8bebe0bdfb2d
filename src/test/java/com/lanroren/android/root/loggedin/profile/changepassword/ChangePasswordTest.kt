/*
 * Shows the change-password screen against the test server and checks whether customer 1's stored
 * password changes. submit signs in, shows the screen, fills the current, new and confirm fields,
 * and sends the form. The listener's onBack arguments are collected in closes, so a test can see
 * whether the screen asked to close.
 */
package com.lanroren.android.root.loggedin.profile.changepassword

import core.CoreDependencies
import android.view.View
import android.widget.EditText
import com.brivobex.data.user.UserDataRepository_Factory
import com.brivobex.local.user.UserLocalSourceImpl_Factory
import com.brivobex.remote.user.UserRemoteSourceImpl_Factory
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.home.venues.venuemenu.ui.BannerView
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
class ChangePasswordTest {

    private val host = ScreenHost()
    /**
     * One entry per onBack call, holding its removeWholeStack argument.
     */
    private val closes = mutableListOf<Boolean>()

    private val router = ChangePasswordBuilder(object : ChangePasswordBuilder.ChangePasswordDependencies, CoreDependencies by host.core {
        // A new repository on each call, always over the host's API client.
        override fun userRepository() = UserDataRepository_Factory.newInstance(
            UserRemoteSourceImpl_Factory.newInstance(host.apiClient.user()), UserLocalSourceImpl_Factory.newInstance()
        )
        override fun changePasswordListener() = object : ChangePasswordScreen.ChangePasswordPresenter {
            override fun onBack(removeWholeStack: Boolean) { closes += removeWholeStack }
        }
    }).build(host.container)

    @After
    fun stop() = Server.stop()

    private fun submit(current: String, new: String) {
        host.graph.signIn()
        host.show(router)
        host.find<EditText>(R.id.change_password_current_password_input).setText(current)
        host.find<EditText>(R.id.change_password_new_password_input).setText(new)
        host.find<EditText>(R.id.change_password_confirm_password_input).setText(new)
        // The click on the view with id change_password_error_text is what sends the form in these
        // tests.
        host.find<View>(R.id.change_password_error_text).performClick()
    }

    /**
     * Reads customer 1's password from server state on each call.
     */
    private fun demoPassword() = Server.state.customers.first { it.id == 1 }.password

    @Test
    fun thePasswordIsChangedWhenTheCurrentOneIsRight() {
        submit("password1", "newpassword9")

        val newPassword = host.find<EditText>(R.id.change_password_new_password_input)
        // The new-password field being cleared is taken as the sign that the change went through.
        host.idle { newPassword.text.isEmpty() }
        assertEquals("", newPassword.text.toString())
        assertEquals("newpassword9", demoPassword())
    }

    @Test
    fun aWrongCurrentPasswordIsRefused() {
        submit("not-my-password", "newpassword9")

        // Searches the screen's direct children on every call, because the banner appears only
        // after the server refuses.
        val banner = { (0 until router.view.childCount).map(router.view::getChildAt).filterIsInstance<BannerView>().firstOrNull() }
        host.idle { banner() != null }
        assertEquals("password1", demoPassword())
        assertEquals("Your current password is incorrect.", banner()!!.binding.bannerText.text.toString())
        // A refusal must not make the screen call onBack.
        assertTrue(closes.isEmpty())
    }
}
