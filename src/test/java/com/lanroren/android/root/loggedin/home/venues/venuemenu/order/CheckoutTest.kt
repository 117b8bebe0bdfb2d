package com.lanroren.android.root.loggedin.home.venues.venuemenu.order

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.stripe.android.Stripe
import events.AndroidEventsService
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.remote.payments.request.AddCardRequest
import com.brivobex.remote.payments.request.CardVerificationRequest
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressView
import com.google.android.material.tabs.TabLayout
import com.lanroren.android.root.loggedin.payments.FatZebraApi_Factory
import com.lanroren.android.root.loggedin.payments.FatZebraCredentials_Factory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import java.math.BigDecimal

/**
 * Checking out a venue's order: the review shows the totals the server computes from the menu
 * prices of the items and options chosen, and the order is placed and paid with a saved card or
 * with Google Pay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutTest {

    /** Hands its activity results (a wallet's answer) to the screens, as the app's root activity does. */
    class ResultsActivity : AppCompatActivity() {
        var events: AndroidEventsService? = null

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            events?.onActivityResult(requestCode, resultCode, data)
        }
    }

    private val host = ScreenHost(ResultsActivity::class.java).apply { (activity as ResultsActivity).events = events }
    private val customer get() = Server.state.customer(1)!!

    @After
    fun stop() {
        Server.stop()
        PaymentsClient.setTestReadyToPay(false)
        PaymentsClient.setTestPaymentData(null)
        Stripe.setTestPaymentMethodId(null)
    }

    /** Two large flat whites (4.50 + 1.00 each) and a small long black (4.00): 15.00. */
    private fun cart(order: OrderHost): OrderEntity {
        val items = order.menu.flattenIntoMenuItems()
        val flatWhites = RefinedMenuItem(quantity = 2, item = items.first { it.name == "Flat White" }).clone()
        flatWhites.item.optionGroups.first { it.name == "Size" }.options.forEach { it.isSelected = it.name == "Large" }
        return OrderEntity(menuItems = listOf(flatWhites, RefinedMenuItem(quantity = 1, item = items.first { it.name == "Long Black" }).clone()), venueId = 1)
    }

    private fun footerTotal(router: OrderRouter) = router.view.binding.priceText.text.toString()

    @Test
    fun theReviewShowsTheTotalsComputedFromTheMenu() {
        host.graph.signIn()
        val order = OrderHost(host, 1).apply { signedIn() }
        val router = order.open(cart(order))

        host.idle { footerTotal(router) == "\$15.00" && order.reviewTexts().contains("\$15.00") }

        assertEquals("\$15.00", footerTotal(router))
        // The fee summary: the total and the GST in it (a tenth of the pre-tax price, 1.36).
        val texts = order.reviewTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Flat White", "Long Black", "\$11.00", "\$4.00", "\$15.00", "\$1.36")))
    }

    @Test
    fun theOrderIsPlacedAndPaidWithTheSavedCard() {
        host.graph.signIn()
        // A card saved earlier: verified by the card gateway and kept as the user's payment source.
        val gateway = FatZebraApi_Factory.provideFatZebraApi(host.apiClient)
        val card = gateway.verifyCard(
            CardVerificationRequest(cardExpiry = "12/39", cardHolder = "Demo User", cardNumber = "4111111111111111", cvv = "123", reference = "card-1"),
            "Basic ${FatZebraCredentials_Factory.provideFatZebraCredentials()}"
        ).blockingGet().body()!!.response
        host.apiClient.payments().addPaymentSource(AddCardRequest(details = card, name = "Visa")).blockingGet()
        val order = OrderHost(host, 1).apply { signedIn() }
        val router = order.open(cart(order))
        host.idle { footerTotal(router) == "\$15.00" }

        // The balance (0.00) doesn't cover the order, so paying takes the saved card.
        order.fullScreen.findViewById<View>(R.id.content_layout)!!.performClick()
        host.idle { order.activeOrders.findActiveOrder() != null }

        val placed = Server.state.orders.values.single()
        assertEquals(BigDecimal("15.00"), placed.total)
        assertEquals(0.0, customer.balance, 0.0)
        assertEquals(placed.id, order.activeOrders.findActiveOrder()!!.orderId)
    }

    @Test
    fun theOrderIsPaidWithGooglePay() {
        // A phone whose wallet is ready and pays with a card that Stripe, the Google Pay gateway
        // the server names, makes a payment method of.
        PaymentsClient.setTestReadyToPay(true)
        PaymentsClient.setTestPaymentData(PaymentData.fromJson("""{"paymentMethodData":{"type":"CARD","tokenizationData":{"type":"PAYMENT_GATEWAY","token":"tok_wallet"}}}"""))
        Stripe.setTestPaymentMethodId("pm_wallet_1")
        Server.state.data.content.getAsJsonObject("paymentConfig").addProperty("googlePayPaymentProvider", "stripe")
        host.graph.signIn()
        val order = OrderHost(host, 1).apply { signedIn() }
        val router = order.open(cart(order))
        host.idle { footerTotal(router) == "\$15.00" }

        order.fullScreen.findViewById<View>(R.id.content_layout)!!.performClick()
        host.idle { order.activeOrders.findActiveOrder() != null }

        val payment = Server.state.orders.values.single().request.getAsJsonObject("payment")
        assertEquals("stripe", payment.get("type").asString)
        assertEquals("pm_wallet_1", payment.getAsJsonObject("details").get("token").asString)
    }

    @Test
    fun choosingDeliveryAsksForTheAddressThatTheReviewOpens() {
        host.graph.signIn()
        val order = OrderHost(host, 2).apply { signedIn() }
        val bowl = RefinedMenuItem(quantity = 1, item = order.menu.flattenIntoMenuItems().first { it.name == "Chicken Poke Bowl" }).clone()
        order.open(OrderEntity(menuItems = listOf(bowl), venueId = 2))
        val tabs = order.fullScreen.find(TabLayout::class.java)!!
        host.idle { tabs.tabCount == 2 }

        tabs.getTabAt(1)!!.select()
        host.idle { order.reviewTexts().contains("Add a delivery address") }
        order.reviewRows().first { "Add a delivery address" in shownTexts(it) }.performClick()
        host.idle { order.fullScreen.find(DeliveryAddressView::class.java) != null }

        assertEquals("DELIVERY", tabs.getTabAt(1)!!.text)
    }
}
