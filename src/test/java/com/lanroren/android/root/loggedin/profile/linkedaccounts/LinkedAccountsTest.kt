/*
 * Robolectric tests that launch the whole app against the test server, go to the linked-accounts
 * screen as a signed-in user, and check the server's customer record after a link and after an
 * unlink. openLinkedAccounts signs in on an AppGraph, starts the app at the graph's base URL and
 * clicks from tab to screen, running AppStart after each click. linkThenUnlink then drives one row
 * with tapAndConfirm and signInActivity. The token set on LoginManager or SignInClient must end up
 * stored on the server, and stop clears both tokens and AppStart so no test sees another's state.
 */
package com.lanroren.android.root.loggedin.profile.linkedaccounts

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.brivobex.authentication.AuthResultHandler
import com.brivobex.data.AppGraph
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.identity.SignInClient
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.RootActivity
import com.lanroren.android.root.loggedin.LoggedInView
import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.menu.menuprofile.MenuProfileView
import com.lanroren.android.root.loggedin.menu.menuprofile.myaccount.MyAccountView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server

/**
 * Linking and unlinking a sign-in service as a signed-in user does it: the menu tab, My account,
 * Linked accounts, the service's row and the dialog's confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class LinkedAccountsTest {

    private lateinit var activity: RootActivity

    @After
    fun stop() {
        // The test tokens are set on the classes themselves, not on an instance, so without this a
        // token from one test would still be there in the next.
        LoginManager.setTestAccessToken(null)
        SignInClient.setTestIdToken(null)
        AppStart.stop()
    }

    /**
     * After each click, AppStart.run(20) lets the next screen attach before find searches the
     * window for it. The !! fails the test at once if a screen never appeared.
     */
    private fun openLinkedAccounts(): LinkedAccountsView {
        val graph = AppGraph()
        graph.signIn()
        AppStart.start(graph.baseUrl)
        activity = AppStart.launch().get()
        // The tab is switched by setting the bottom navigation's selected item rather than by
        // clicking a view.
        activity.window.decorView.find(LoggedInView::class.java)!!.binding.bottomNavigation.selectedItemId = R.id.menu
        AppStart.run(20)
        // Clicking dividerView is what opens MyAccountView.
        activity.window.decorView.find(MenuProfileView::class.java)!!.binding.dividerView.performClick()
        AppStart.run(20)
        // Clicking shareFrame is what opens LinkedAccountsView.
        activity.window.decorView.find(MyAccountView::class.java)!!.binding.shareFrame.performClick()
        AppStart.run(20)
        return activity.window.decorView.find(LinkedAccountsView::class.java)!!
    }

    /** The row tapped and the dialog's Link or Unlink confirmed. */
    private fun tapAndConfirm(row: View) {
        // The click must come first, because it shows the dialog that ShadowDialog.getLatestDialog
        // then returns.
        row.performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        AppStart.run(20)
    }

    /** The sign-in's trampoline activity, started as the system starts it. */
    private fun signInActivity() {
        // nextStartedActivity is the intent the app started for the sign-in. Building
        // AuthResultHandler from it and calling setup runs that intent through the activity's
        // lifecycle.
        Robolectric.buildActivity(AuthResultHandler::class.java, shadowOf(activity).nextStartedActivity).setup()
        AppStart.run(20)
    }

    /**
     * The server's customer 1 is the signed-in account, whose socials map the assertions read.
     */
    private fun demo() = Server.state.customer(1)!!

    /** Links the account from its row, through its sign-in, then unlinks it from the same row. */
    private fun linkThenUnlink(row: View, account: String, token: String) {
        tapAndConfirm(row)
        signInActivity()
        // After the sign-in, the server holds the token under the account's key, for example
        // "facebook" to "fb-token-1".
        assertEquals(token, demo().socials[account])

        // The same row now unlinks, so a second tap and confirm must remove the key.
        tapAndConfirm(row)
        assertNull(demo().socials[account])
    }

    @Test
    fun aFacebookAccountIsLinkedAndThenUnlinked() {
        val screen = openLinkedAccounts()
        // The token is set before the row is tapped so that the sign-in the link starts has it to
        // return.
        LoginManager.setTestAccessToken("fb-token-1")

        linkThenUnlink(screen.binding.rowView, "facebook", "fb-token-1")
    }

    @Test
    fun aGoogleAccountIsLinkedAndThenUnlinked() {
        val screen = openLinkedAccounts()
        SignInClient.setTestIdToken("google-token-1")

        // Google's row is footerView, while Facebook's is rowView.
        linkThenUnlink(screen.binding.footerView, "google", "google-token-1")
    }
}
