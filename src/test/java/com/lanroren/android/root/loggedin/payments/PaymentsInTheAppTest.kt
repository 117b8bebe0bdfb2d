/*
 * Runs the whole app rather than one screen. AppStart starts the app against the graph's test
 * server and launches RootActivity. Tests then move through the bottom navigation and tap views
 * found by their text. A card is saved through the payments remote before launch, so the Payment
 * screen has a source to top up from. Every tap is followed by AppStart.run so queued work
 * settles, and dialogs are read through Robolectric's ShadowDialog.
 */
package com.lanroren.android.root.loggedin.payments

import android.view.View
import android.widget.EditText
import com.brivobex.data.AppGraph
import com.brivobex.data.payments.model.CreditCardEntity
import com.brivobex.remote.ApiClientImpl_Factory
import com.brivobex.remote.Remotes
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.RootActivity
import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.menu.menuprofile.MenuProfileView
import com.lanroren.android.root.loggedin.payments.ui.MainPaymentsView
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.tapTarget
import gateway.GatewayType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.Server

/**
 * The Payment screen as a user reaches it, from the Menu tab: topping the balance up from a saved
 * card, choosing an auto top-up plan, and choosing to pay as you go.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentsInTheAppTest {

    /**
     * Stops the started app after every test.
     */
    @After
    fun stop() = AppStart.stop()

    private val graph = AppGraph()
    /**
     * Re-read from server state on each access; !! fails the test if customer 1 is missing.
     */
    private val customer get() = Server.state.customer(1)!!
    private lateinit var activity: RootActivity
    /**
     * Reads through activity, so it can only be used after openPayments has assigned it.
     */
    private val screen: View get() = activity.window.decorView

    /** The demo user, signed in with a card the app saved, opens the app, the Menu tab and "Payment". */
    private fun openPayments(): MainPaymentsView {
        // Sign-in and the card save go through the graph before AppStart.start, so both are on the
        // server when the app launches.
        graph.signIn()
        Remotes.payments(ApiClientImpl_Factory.newInstance(graph.retrofit))
            .addCard(CreditCardEntity(cardNo = "4111111111111111", expiry = "12/39", cvv = "123", nickname = "Work"), GatewayType.FatZebra)
            .blockingGet()
        AppStart.start(graph.baseUrl)
        activity = AppStart.launch().get()
        // Switches tab by setting the selected item; run(10) lets the switch finish before
        // "Payment" is tapped.
        screen.find(BottomNavigationView::class.java)!!.selectedItemId = R.id.menu
        AppStart.run(10)
        tap("Payment")
        return screen.find(MainPaymentsView::class.java)!!
    }

    /** A tap on the text; a disabled view takes none. */
    private fun tap(text: String, on: View = screen) {
        // Fails with the text in the message when the view is disabled, instead of a click that
        // does nothing.
        val target = on.tapTarget(text)
        assertTrue("\"$text\" is disabled", target.isEnabled)
        target.performClick()
        AppStart.run(10)
    }

    /** The dialog's texts, then its button tapped. */
    private fun answerDialog(button: String): List<String> {
        // Takes the latest dialog; its texts are collected before the button is tapped.
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        return shownTexts(dialog).also { tap(button, dialog) }
    }

    private fun topUp(view: MainPaymentsView, amount: String): List<String> {
        val field = view.find(EditText::class.java)!!
        assertTrue("the amount field is disabled", field.isEnabled)
        field.setText(amount)
        tap("Top up now")
        // Amounts under 30 are expected to be refused with a "Try again" button and others
        // accepted with "OK": for example 20 answers "Try again" and 35 answers "OK".
        return answerDialog(if (amount.toInt() < 30) "Try again" else "OK")
    }

    /**
     * The whole list of shown texts becomes the failure message, so a miss shows what was on
     * screen.
     */
    private fun assertShows(text: String, shown: List<String>) = assertTrue(shown.toString(), text in shown)

    @Test
    fun theBalanceIsToppedUpFromTheSavedCardOnlyFromTheMinimum() {
        val view = openPayments()
        tap("Top up")
        assertShows("Minimum top up is \$30", shownTexts(view))

        // 20 is refused and the balance stays 0; 35 and then 40 add up to 75, and each dialog
        // shows the running balance.
        assertShows("Enter a minimum amount of \$30", topUp(view, "20"))
        assertEquals(0.0, customer.balance, 0.001)
        assertShows("Your new balance is 35.00", topUp(view, "35"))
        assertShows("Your new balance is 75.00", topUp(view, "40"))
        assertEquals(75.0, customer.balance, 0.001)

        // Going back and selecting the Menu tab again brings the profile block back, and it must
        // show the new balance.
        activity.onBackPressed()
        AppStart.run(10)
        screen.find(BottomNavigationView::class.java)!!.selectedItemId = R.id.menu
        AppStart.run(10)
        assertShows("Balance: \$75.00", shownTexts(screen.find(MenuProfileView::class.java)!!))
    }

    @Test
    fun anAutoTopUpPlanIsChosenAndSaved() {
        openPayments()

        tap("Auto top-up")
        tap("\$50 when below \$10")
        answerDialog("Yes")
        tap("Save")
        // Longer run so the save reaches the server before its record is checked.
        AppStart.run(20)

        assertEquals("auto-top-up", customer.paymentMethod)
        assertEquals("2", customer.autoTopupPlanId)
        assertShows("Changes have been saved.", answerDialog("OK"))
    }

    @Test
    fun payingAsYouGoIsChosenAndSaved() {
        // The server record is put on an auto top-up plan before launch, so choosing pay as you go
        // must clear the plan id.
        customer.paymentMethod = "auto-top-up"
        customer.autoTopupPlanId = "1"
        openPayments()

        tap("Pay as you go")
        tap("Save")

        assertEquals("payg", customer.paymentMethod)
        assertNull(customer.autoTopupPlanId)
    }

    @Test
    fun anAmountThatIsNoNumberAndADeclinedPlanAreTurnedAway() {
        val view = openPayments()
        tap("Top up")
        // Typed directly instead of through topUp, whose toInt() would throw on "."; it gets the
        // same minimum message.
        view.find(EditText::class.java)!!.setText(".")
        tap("Top up now")
        assertShows("Enter a minimum amount of \$30", answerDialog("Try again"))

        tap("Auto top-up")
        tap("\$50 when below \$10")
        // The plan's confirmation is declined and the screen left before Save, so no plan id may
        // be stored.
        answerDialog("No")
        activity.onBackPressed()
        AppStart.run(10)
        tap("Save")
        AppStart.run(20)
        assertNull(customer.autoTopupPlanId)
    }
}
