package com.lanroren.android.root

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.lanroren.android.AppStart
import com.lanroren.android.root.loggedin.LoggedInView
import com.lanroren.android.root.loggedout.LoggedOutView
import com.lanroren.android.root.loggedout.ui.EmailView
import com.lanroren.android.root.loggedout.ui.PasswordInputView
import com.lanroren.android.root.splash.SplashView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import java.time.Duration

/**
 * The app as a user starts it: the launcher activity over the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private lateinit var activity: RootActivity

    @After
    fun stop() = AppStart.stop()

    private fun start(intent: Intent? = null) {
        AppStart.start()
        activity = Robolectric.buildActivity(RootActivity::class.java, intent).setup().get()
    }

    private fun idle(until: () -> Boolean) {
        repeat(100) {
            if (until()) return
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun <T : View> find(type: Class<T>, view: View = activity.window.decorView, visible: Boolean = true): T? = when {
        type.isInstance(view) && (view.isShown || !visible) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(type, view.getChildAt(it), visible) }.firstOrNull()
        else -> null
    }

    private fun signIn(email: String, password: String): PasswordInputView {
        idle { find(LoggedOutView::class.java) != null }
        find(LoggedOutView::class.java)!!.binding.titleText.performClick()
        idle { find(EmailView::class.java) != null }
        val emailView = find(EmailView::class.java)!!
        emailView.binding.loggedoutRibEmailInput.setText(email)
        emailView.binding.titleText.performClick()
        idle { find(PasswordInputView::class.java) != null }
        val passwordView = find(PasswordInputView::class.java)!!
        passwordView.binding.passwordInput.setText(password)
        passwordView.binding.errorText.performClick()
        return passwordView
    }

    @Test
    fun aNewUserSeesTheSplashThenTheOnboarding() {
        AppStart.start()
        val launch = Robolectric.buildActivity(RootActivity::class.java).create()
        activity = launch.get()
        assertNotNull(find(SplashView::class.java, visible = false))
        launch.start().resume().visible()
        idle { find(LoggedOutView::class.java) != null }
        assertNotNull(find(LoggedOutView::class.java))
    }

    @Test
    fun signingInWithEmailAndPasswordOpensTheSignedInScreens() {
        start()
        signIn("demo@example.com", "password1")
        idle { find(LoggedInView::class.java) != null }
        assertNotNull(find(LoggedInView::class.java))
    }

    @Test
    fun aWrongPasswordShowsTheAppsError() {
        start()
        val passwordView = signIn("demo@example.com", "wrong-password")
        idle { passwordView.binding.titleText.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, passwordView.binding.titleText.visibility)
        assertNull(find(LoggedInView::class.java))
    }
}
