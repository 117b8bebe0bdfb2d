/*
 * Builds the payments screen on its own with PaymentsBuilder and ScreenHost, then adds cards and
 * picks a default against the test server. The screen hands the test a PaymentsCallback through
 * the listener's onAttached. open() then calls onPaymentRequested on that callback to bring up the
 * list of payment sources. Rows of the RecyclerView are reached by scrolling and idling the host.
 * What was saved is checked on the server's customer record.
 */
package com.lanroren.android.root.loggedin.payments

import core.CoreDependencies
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.home.MutableAdsStream
import app.payments.sources.PaymentSourcesRelay
import com.brivobex.data.payments.model.PaymentToken
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.user.UserRemoteSourceImpl
import com.google.android.gms.wallet.Wallet
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.payments.ui.MainPaymentsView
import com.lanroren.android.root.loggedin.payments.ui.addcard.MainAddCardView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import userstatus.MutableUserStatusStream
import userstatus.UserStatus
import verification.MobileVerificationRequestStream
import wallet.GooglePayCheckout

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaymentsTest {

    private val host = ScreenHost()
    /**
     * Set by onAttached when the router is shown; it stays null until then.
     */
    private var callback: PaymentsCallback? = null
    /**
     * Read from server state each time, so it reflects saves made by the screen.
     */
    private val customer get() = Server.state.customers.first { it.id == 1 }

    @After
    fun stop() = Server.stop()

    /** Builds the payments screen as the menu does, and opens it as the menu's payments entry does. */
    private fun open(): PaymentsView {
        host.graph.signIn()
        host.loadConfig()
        // The user is fetched directly after sign-in and used to seed a LoggedIn status before the
        // screen is built.
        val user = UserRemoteSourceImpl(host.apiClient.user()).getCurrentUser().blockingGet()
        val status = MutableUserStatusStream().apply { setStatus(UserStatus.LoggedIn(user)) }
        val sources = PaymentSourcesRelay()
        val ads = MutableAdsStream()
        val router = PaymentsBuilder(object : PaymentsBuilder.ParentComponent, CoreDependencies by host.core {
            override fun paymentsListener() = object : PaymentsFragment.Listener {
                override fun onGooglePayAborted() {}
                override fun onTokenReceived(token: PaymentToken) {}
                override fun onDetached() {}
                override fun onAttached(callback: PaymentsCallback) { this@PaymentsTest.callback = callback }
                override fun onCloseRequested() {}
            }
            override fun userStatusStream() = status
            override fun stateRelay() = host.stateRelay
            override fun adsStream() = ads
            override fun mobileVerificationRequestStream() = MobileVerificationRequestStream()
            override fun pushTokenProvider() = object : PushTokenProvider {
                override fun getPushToken(): String? = null
                override fun getChannelId(): String? = null
            }
            override fun paymentSourcesRelay() = sources
            override fun googlePayCheckout() =
                GooglePayCheckout(Wallet.getPaymentsClient(host.activity, Wallet.WalletOptions.Builder().build()), host.activity)
            override fun firebaseAnalytics() = FirebaseAnalytics.getInstance(host.activity)
            override fun activity() = host.activity
            override fun apiClient() = host.apiClient
        }).buildPayments(host.container)
        host.show(router)
        // !! fails the test if showing the router did not attach the listener.
        callback!!.onPaymentRequested()
        host.idle()
        return router.view
    }

    private fun sourceList(view: PaymentsView): RecyclerView =
        (view.findViewById<View>(R.id.main_payments_root)!!.parent as MainPaymentsView).binding.epoxyRecyclerView

    /**
     * Only the rows currently laid out as children, not every adapter item.
     */
    private fun rows(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Scrolls to each adapter position in turn and idles so that position gets a view holder. It
     * returns the first row whose payment_source_name text equals name; firstNotNullOf throws if
     * none matches.
     */
    private fun rowNamed(list: RecyclerView, name: String): View = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
        list.scrollToPosition(position)
        host.idle()
        list.findViewHolderForAdapterPosition(position)?.itemView
            ?.takeIf { it.findViewById<TextView>(R.id.payment_source_name)?.text == name }
    }

    private fun addCard(view: PaymentsView, number: String, name: String) {
        val list = sourceList(view)
        // Scrolls to the end and taps the last laid-out row, then taps the view with id
        // bottomRightView to reach the card form.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        host.idle()
        rows(list).last().performClick()
        host.idle()
        view.findViewById<View>(R.id.bottomRightView)!!.performClick()
        host.idle()
        val form = view.findViewById<View>(R.id.cardNumberInput)!!.parent as MainAddCardView
        form.binding.paymentsRibAddcardCard.setText(number)
        form.binding.paymentsRibAddcardExpiry.setText("12/39")
        form.binding.paymentsRibAddcardCvv.setText("123")
        // name is typed into postcodeInput and later matched against the saved source's "name"
        // field.
        form.binding.postcodeInput.setText(name)
        // Tapping the toolbar's title text submits the form.
        form.binding.toolbar.binding.titleText.performClick()
        // Waits until the server holds a source with this name and the list shows more than one
        // row.
        host.idle { customer.paymentSources.any { it.get("name").asString == name } && list.childCount > 1 }
    }

    @Test
    fun aCardIsAddedAndListed() {
        val view = open()

        addCard(view, "4111 1111 1111 1111", "Work card")

        val card = customer.paymentSources.single { it.get("name").asString == "Work card" }
        // The number was typed with spaces and is still saved, with a description built from it.
        assertEquals("Visa ending 1111", card.get("description").asString)
        host.idle { sourceList(view).childCount == 2 }
        // mapNotNull drops rows without a payment_source_name view, so of the two laid-out rows
        // only the named card remains.
        val names = rows(sourceList(view)).mapNotNull { it.findViewById<TextView>(R.id.payment_source_name)?.text?.toString() }
        assertEquals(listOf("Work card"), names)
        // The card form is gone once the card is saved.
        assertNull(view.findViewById<View>(R.id.cardNumberInput))
    }

    @Test
    fun theChosenCardBecomesTheDefault() {
        val view = open()
        addCard(view, "4111111111111111", "First")
        addCard(view, "5555555555554444", "Second")
        val second = customer.paymentSources.single { it.get("name").asString == "Second" }.get("id").asString
        // Before any choice, the first saved source is the default.
        assertEquals(customer.paymentSources.first().get("id").asString, customer.defaultSource)

        val list = sourceList(view)
        // Two cards plus one other row make three children.
        host.idle { list.childCount == 3 }
        rowNamed(list, "Second").performClick()
        host.idle()
        (list.parent.parent as MainPaymentsView).binding.toolbar.binding.titleText.performClick()
        host.idle { customer.defaultSource == second }

        assertEquals(second, customer.defaultSource)
    }
}
