/*
 * Walks the launcher activity through splash, onboarding, email and password sign-in, password
 * reset, two social sign-ins, sign-out and reopening. Each test builds RootActivity through the
 * Robolectric controller held in launch, searches its window's view tree for screens and drives
 * them with clicks on binding views. idle waits until the expected view shows. Local storage is
 * cleared before each test and the activity is torn down after it. A restart within one test
 * therefore keeps the stored session, while separate tests never share one.
 */
package com.lanroren.android.root

import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.mobileverification.AddMobileView
import com.lanroren.android.root.loggedin.tapTarget
import com.lanroren.android.root.loggedin.texts
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.brivobex.authentication.AuthResultHandler
import com.brivobex.local.Local
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.SignInClient
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.LoggedInView
import com.lanroren.android.root.loggedin.menu.menuprofile.MenuProfileView
import com.lanroren.android.root.loggedin.menu.menuprofile.myaccount.MyAccountView
import com.lanroren.android.root.loggedout.LoggedOutView
import com.lanroren.android.root.loggedout.onboarding.OnboardingView
import com.lanroren.android.root.loggedout.ui.EmailView
import com.lanroren.android.root.loggedout.ui.ForgotPasswordView
import com.lanroren.android.root.loggedout.ui.PasswordInputView
import com.lanroren.android.root.splash.SplashView
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.time.Duration

/**
 * The app as a user starts it: the launcher activity over the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * start and restart replace activity and launch together; every find searches activity's
     * window, so the two must stay in step.
     */
    private lateinit var activity: RootActivity
    private lateinit var launch: ActivityController<RootActivity>

    /** A fresh device: nothing stored by an earlier test (Paper keeps its first book across tests). */
    @Before
    fun clean() = Local.clear()

    /** The activity closes before the next test, so no late answer of this one posts to the next one's main looper. */
    @After
    fun stop() {
        // launch is lateinit, and every test assigns it before this runs.
        launch.pause().stop().destroy()
        // Runs whatever the teardown posted, so nothing is left on the main looper for the next
        // test.
        shadowOf(Looper.getMainLooper()).idle()
        // The social test tokens are cleared, so a later test's buttons find no token that this
        // test set.
        LoginManager.setTestAccessToken(null)
        SignInClient.setTestIdToken(null)
        AppStart.stop()
    }

    private fun start(intent: Intent? = null) {
        AppStart.start()
        // setup runs create, start, resume and visible in turn.
        launch = Robolectric.buildActivity(RootActivity::class.java, intent).setup()
        activity = launch.get()
    }

    /** The user leaves the app and opens it again: a new launcher activity on the same device and server. */
    private fun restart() {
        // AppStart is not stopped and storage is not cleared, so the stored session and the server
        // state carry over to the new activity.
        launch.pause().stop().destroy()
        launch = Robolectric.buildActivity(RootActivity::class.java).setup()
        activity = launch.get()
    }

    /**
     * Up to 100 rounds, each a 30 ms real sleep for network threads plus 100 ms of main looper
     * time, which is about 3 s of real time at most. It returns silently if the condition never
     * holds, so callers assert afterwards.
     */
    private fun idle(until: () -> Boolean) {
        repeat(100) {
            if (until()) return
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun <T : View> find(type: Class<T>, visible: Boolean = true): T? = activity.window.decorView.find(type, shownOnly = visible)

    /** Waits for a view of the type to show, and fails the test if none does. */
    private fun <T : View> shown(type: Class<T>): T {
        idle { find(type) != null }
        // The message names the type, so a failure says which screen never showed.
        return find(type).also { assertNotNull("no ${type.simpleName} shows", it) }!!
    }

    /** The signed-out screen's email button, then the email typed and submitted. */
    private fun enterEmail(email: String) {
        // On this screen the click goes to the binding's titleText, which leads to EmailView.
        shown(LoggedOutView::class.java).binding.titleText.performClick()
        val emailView = shown(EmailView::class.java)
        emailView.binding.loggedoutRibEmailInput.setText(email)
        emailView.binding.titleText.performClick()
    }

    private fun signIn(email: String, password: String): PasswordInputView {
        enterEmail(email)
        val passwordView = shown(PasswordInputView::class.java)
        passwordView.binding.passwordInput.setText(password)
        // On the password screen, the click on errorText submits the password.
        passwordView.binding.errorText.performClick()
        return passwordView
    }

    /** The signed-in shell's menu tab, titled with the user's first name (or "Guest"). */
    private fun menuTab() = find(LoggedInView::class.java)!!.binding.bottomNavigation.menu.findItem(R.id.menu)

    @Test
    fun aNewUserSeesTheSplashThenTheOnboarding() {
        AppStart.start()
        // Only create runs at first, so the splash can be checked before the window shows; that is
        // why the search is not limited to visible views.
        launch = Robolectric.buildActivity(RootActivity::class.java).create()
        activity = launch.get()
        assertNotNull(find(SplashView::class.java, visible = false))
        launch.start().resume().visible()
        shown(LoggedOutView::class.java)
    }

    @Test
    fun signingInWithEmailAndPasswordOpensTheSignedInScreens() {
        start()
        signIn("demo@example.com", "password1")
        shown(LoggedInView::class.java)
    }

    @Test
    fun aWrongPasswordShowsTheAppsError() {
        start()
        val passwordView = signIn("demo@example.com", "wrong-password")
        // On the password view, titleText becoming visible is the error that the test waits for.
        idle { passwordView.binding.titleText.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, passwordView.binding.titleText.visibility)
        assertNull(find(LoggedInView::class.java))
    }

    @Test
    fun aNewEmailCreatesAnAccountAndSignsIn() {
        start()
        enterEmail("new@example.com")
        val form = shown(OnboardingView::class.java)
        form.findViewById<EditText>(R.id.onboarding_first_name)!!.setText("Nia")
        form.findViewById<EditText>(R.id.onboarding_last_name)!!.setText("Okafor")
        form.findViewById<EditText>(R.id.onboarding_password)!!.setText("password2")
        form.findViewById<View>(R.id.onboarding_submit)!!.performClick()

        // The check waits for both the shell and the tab title, because the title changes to the
        // first name only after the shell shows.
        idle { find(LoggedInView::class.java) != null && menuTab().title == "Nia" }
        assertEquals("Nia", menuTab().title)
        val account = Server.state.customer("new@example.com")!!
        assertEquals(listOf("Nia", "Okafor", "password2"), listOf(account.firstname, account.lastname, account.password))

        // The new account has no mobile: the screen that asks for one links the terms and the privacy policy.
        val addMobile = shown(AddMobileView::class.java)
        // Each label's tap target is clicked in turn, and the URL of the activity it starts is
        // collected; if nothing starts, null is collected, which fails the comparison.
        val opened = listOf("Terms and conditions", "Privacy policy").map {
            addMobile.tapTarget(it).performClick()
            AppStart.run(5)
            shadowOf(activity).nextStartedActivity?.dataString
        }
        assertEquals(listOf("https://example.com/terms", "https://example.com/privacy"), opened)
    }

    @Test
    fun aPasswordIsResetAndTheUserSignsInAfter() {
        start()
        enterEmail("demo@example.com")
        // On the password screen, the click on hintText opens the forgot-password screen.
        shown(PasswordInputView::class.java).binding.hintText.performClick()
        val forgot = shown(ForgotPasswordView::class.java)
        // The email typed earlier is carried over into the reset form.
        assertEquals("demo@example.com", forgot.binding.layoutForgotpasswordEmail.text.toString())
        forgot.binding.submitButton.performClick()

        idle { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Exactly one mail, to the user and with the reset subject, must be in the server's
        // outbox.
        assertEquals(listOf("demo@example.com" to "Reset your password"), Server.state.outbox.map { it.to to it.subject })
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(texts(dialog.window!!.decorView).contains(activity.getString(R.string.request_forgot_password_success)))
        // The positive button closes the dialog, and the wait below confirms that the
        // forgot-password screen has gone.
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        idle { find(ForgotPasswordView::class.java) == null }

        signIn("demo@example.com", "password1")
        shown(LoggedInView::class.java)
    }

    /** The sign-in service's button, then the app's trampoline activity started as the system starts it. */
    private fun signInThrough(button: View) {
        button.performClick()
        // peek leaves the intent queued, so the next line can take it with nextStartedActivity.
        idle { shadowOf(activity).peekNextStartedActivity() != null }
        // Sets up AuthResultHandler with the intent that the button started, as the system would
        // deliver it.
        Robolectric.buildActivity(AuthResultHandler::class.java, shadowOf(activity).nextStartedActivity).setup()
        idle { find(LoggedInView::class.java) != null && menuTab().title == "Demo" }
        assertEquals("Demo", menuTab().title)
    }

    @Test
    fun facebookSignsInTheAccountItIsLinkedTo() {
        start()
        // The server links the token to customer 1, and the login library is given the same token,
        // so the server matches it to the demo account.
        Server.state.customer(1)!!.socials["facebook"] = "fb-token-1"
        LoginManager.setTestAccessToken("fb-token-1")
        signInThrough(shown(LoggedOutView::class.java).binding.subtitleText)
    }

    @Test
    fun googleSignsInTheAccountItIsLinkedTo() {
        start()
        Server.state.customer(1)!!.socials["google"] = "google-token-1"
        SignInClient.setTestIdToken("google-token-1")
        signInThrough(shown(LoggedOutView::class.java).binding.footerText)
    }

    @Test
    fun signingOutFromMyAccountLeavesAGuestAndTheNextStartIsSignedOut() {
        start()
        signIn("demo@example.com", "password1")
        // Selecting the menu tab opens the menu profile.
        shown(LoggedInView::class.java).binding.bottomNavigation.selectedItemId = R.id.menu
        // The profile's versionText holding "Demo User" means the profile has loaded, so the click
        // below lands on a filled screen.
        idle { find(MenuProfileView::class.java)?.binding?.versionText?.text == "Demo User" }
        // Clicking dividerView opens MyAccountView, and clicking nameText there signs the user
        // out.
        find(MenuProfileView::class.java)!!.binding.dividerView.performClick()
        shown(MyAccountView::class.java).binding.nameText.performClick()

        idle { menuTab().title == "Guest" }
        assertEquals("Guest", menuTab().title)
        assertNull(find(MyAccountView::class.java))
        // The next start shows the signed-out screen, so sign-out left no session in storage.
        restart()
        shown(LoggedOutView::class.java)
    }

    @Test
    fun openingTheAppAgainSignedInShowsTheTabsOverTheSplash() {
        start()
        signIn("demo@example.com", "password1")
        shown(LoggedInView::class.java)

        restart()
        val tabs = shown(LoggedInView::class.java)
        val root = tabs.parent as ViewGroup
        // A ViewGroup draws later children over earlier ones, so a higher index puts the tabs over
        // the splash.
        assertTrue(root.indexOfChild(tabs) > root.indexOfChild(activity.window.decorView.find(SplashView::class.java)))
    }

    @Test
    fun aSessionTheServerHasEndedReturnsToTheSignedOutScreen() {
        start()
        signIn("demo@example.com", "password1")
        idle { find(LoggedInView::class.java) != null }
        // With every token gone from the server, the session kept on the device no longer matches
        // any token, so the restart must land on the signed-out screen.
        Server.state.tokens.clear()

        restart()
        shown(LoggedOutView::class.java)
        assertNull(find(LoggedInView::class.java))
    }
}
