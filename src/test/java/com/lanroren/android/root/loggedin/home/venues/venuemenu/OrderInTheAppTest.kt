package com.lanroren.android.root.loggedin.home.venues.venuemenu

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.TimePicker
import android.widget.TextView
import com.brivobex.local.Local
import com.lanroren.android.root.loggedin.LoggedInView
import com.lanroren.android.root.loggedin.home.minimizedorderstatus.MinimizedOrderStatusView
import com.lanroren.android.root.loggedin.texts
import com.lanroren.android.root.loggedin.transactionhistory.TransactionHistoryView
import com.lanroren.android.root.loggedout.LoggedOutView
import com.lanroren.android.root.loggedout.ui.EmailView
import com.lanroren.android.root.loggedout.ui.PasswordInputView
import androidx.recyclerview.widget.RecyclerView
import com.brivobex.data.AppGraph
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.JsonParser
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.tapTarget
import com.lanroren.android.root.loggedin.views
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay.ClickToPayView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.HelpView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderView
import com.lanroren.android.root.loggedin.payments.ui.MainPaymentsView
import com.lanroren.android.root.loggedin.payments.ui.addcard.MainAddCardView
import com.stripe.android.Stripe
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import com.raltetia.roktsdk.Widget
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Server
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.util.TimeZone

/** The list on this screen laid out as a tall screen would lay it out, so that all its rows show; gives this screen. */
fun View.tall(list: Int) = apply {
    findViewById<RecyclerView>(list)!!.apply { measure(0, 0); layout(0, 0, 1080, 8000) }
}

/** Adds the item from the category of the venue's menu on this screen, as a user taps it and adds it from its options. */
fun View.addFromMenu(category: String, item: String) {
    val menu = find(VenueMenuView::class.java)!!
    listOf(category, item).forEach {
        menu.tall(R.id.venue_list).tapTarget(it).performClick()
        AppStart.run(20)
    }
    findViewById<View>(R.id.order_refinement_right_image)!!.performClick()
    AppStart.run(20)
}

/** Opens the venue from its card on the home; the card's picture takes the tap. */
fun View.openVenueCard(name: String) {
    val label = views(this).first { it is TextView && it.text == name && it.isShown }
    generateSequence(label) { it.parent as? View }.firstNotNullOf { card -> views(card).firstOrNull { it.hasOnClickListeners() } }.performClick()
    AppStart.run(30)
}

/** Opens the review from the order bar. */
fun View.openReview() {
    find(OrderView::class.java)!!.performClick()
    AppStart.run(20)
}

/** The texts that show in the review on this screen, all its rows laid out. */
fun View.reviewTexts() = shownTexts(find(ReviewOrderView::class.java)!!.tall(R.id.items_list))

/** The review's Pay button. */
fun View.payButton(): View = views(this).first { it.id == R.id.content_layout && it.hasOnClickListeners() }

/**
 * Ordering as a user does it in the app: the venue's menu opened from its link, a category opened,
 * an item tapped and added from its options, the order bar opening the review, and paying it -
 * from the balance, with a saved card, a card added from the review, Google Pay or click to pay -
 * or scheduling it for later; then its status, followed until it is collected, with its help and
 * the Rokt placement.
 */
@RunWith(RobolectricTestRunner::class)
class OrderInTheAppTest {

    private val graph = AppGraph()
    private val customer get() = Server.state.customer(1)!!

    @After
    fun stop() {
        AppStart.stop()
        PaymentsClient.setTestReadyToPay(false)
        PaymentsClient.setTestPaymentData(null)
        Stripe.setTestPaymentMethodId(null)
    }

    /** The server's click to pay switched off, as a server that doesn't offer it would answer. */
    private fun noClickToPay() = Server.state.data.content.getAsJsonObject("config").getAsJsonObject("features")
        .getAsJsonObject("payment").getAsJsonObject("click_to_pay").addProperty("enabled", false)

    /** Opens the venue's menu from its link, adds a Long Black and opens the review. */
    private fun reviewALongBlack(): View {
        val screen = AppStart.open("https://shop.example/venue/1")
        screen.addFromMenu("Coffee", "Long Black")
        screen.openReview()
        return screen
    }

    private val paid get() = Server.state.orders.values.single()

    @Test
    fun anItemTappedInTheMenuIsAddedReviewedAndPaidFromTheBalance() {
        graph.signIn()
        customer.balance = 50.0
        AppStart.start(graph.baseUrl)
        val screen = reviewALongBlack()
        val review = screen.reviewTexts()
        assertTrue(review.toString(), review.containsAll(listOf("Long Black", "\$4.00")))

        screen.payButton().performClick()
        AppStart.run(30)

        assertEquals(BigDecimal("4.00"), paid.total)
        assertEquals(46.0, customer.balance, 0.001)
        assertNotNull(screen.find(OrderStatusView::class.java))
    }

    /** The demo user, with a balance, orders a Long Black and pays it from the balance; gives the order's status screen. */
    private fun statusOfALongBlackPaidFromTheBalance(): OrderStatusView {
        graph.signIn()
        customer.balance = 50.0
        AppStart.start(graph.baseUrl)
        val screen = reviewALongBlack()
        screen.payButton().performClick()
        AppStart.run(30)
        return screen.find(OrderStatusView::class.java)!!
    }

    @Test
    fun theOrdersStatusIsFollowedUntilItIsSwipedCollectedAndItsHelpCallsTheVenue() {
        val status = statusOfALongBlackPaidFromTheBalance()
        val screen = status.rootView

        // The server moves the order on at each poll, a few seconds apart: received, accepted, ready.
        AppStart.run(200) { status.binding.include.titleText.text == "Your order is ready." }
        status.binding.motionLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        AppStart.frames(screen, 10)
        // The ETA is still ahead, so the app asks first.
        ShadowDialog.getLatestDialog().window!!.decorView.tapTarget("Confirm").performClick()
        AppStart.run(30) { paid.collected }
        assertTrue(paid.collected)
        assertEquals("Collected", status.binding.titleText.text)

        status.tall(R.id.itemList).tapTarget("Need help?").performClick()
        AppStart.run(20)
        screen.tapTarget("Call the venue").performClick()
        assertEquals("02 9000 0001", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!.schemeSpecificPart)
        // Back is taken by the help sheet: it closes once it has slid away.
        AppStart.back(status)
        AppStart.run(20)
        assertNull(screen.find(HelpView::class.java))
    }

    @Test
    fun theStatusScreenHoldsTheRoktPlacementThatHasNoOffer() {
        val status = statusOfALongBlackPaidFromTheBalance()

        val placement = status.tall(R.id.itemList).find(Widget::class.java)!!
        assertTrue(placement.isShown)
        assertEquals(0, placement.childCount)
    }

    @Test
    fun theSavedCardPaysTheOrder() {
        graph.signIn()
        // A card saved earlier, the user's default.
        customer.paymentSources += JsonParser.parseString(
            """{"activated":true,"id":"ps1","name":"Visa","description":"Visa ending 1111","status":"ACTIVE","type":"creditcard","token":"card-1"}"""
        ).asJsonObject
        customer.defaultSource = "ps1"
        AppStart.start(graph.baseUrl)
        val screen = reviewALongBlack()
        assertTrue(screen.reviewTexts().toString(), "Visa ending 1111" in screen.reviewTexts())

        screen.payButton().performClick()
        AppStart.run(30)

        assertEquals(BigDecimal("4.00"), paid.total)
        assertNull(paid.request.get("payment"))
    }

    @Test
    fun aCardAddedFromTheReviewPaysTheOrderOnceThePaymentScreenCloses() {
        graph.signIn()
        AppStart.start(graph.baseUrl)
        noClickToPay()
        val screen = reviewALongBlack()

        // No card and no balance: Pay opens the payment screen, where the user adds a card.
        screen.payButton().performClick()
        AppStart.run(20)
        val payments = screen.find(MainPaymentsView::class.java)!!
        val cards = payments.binding.epoxyRecyclerView
        cards.scrollToPosition(cards.adapter!!.itemCount - 1)
        AppStart.run(5)
        cards.getChildAt(cards.childCount - 1).performClick()
        screen.findViewById<View>(R.id.bottomRightView)!!.performClick()
        AppStart.run(5)
        screen.find(MainAddCardView::class.java)!!.binding.apply {
            paymentsRibAddcardCard.setText("4111 1111 1111 1111")
            paymentsRibAddcardExpiry.setText("12/39")
            paymentsRibAddcardCvv.setText("123")
            postcodeInput.setText("Visa")
            assertEquals("Save", toolbar.binding.titleText.text.toString())
            toolbar.binding.titleText.performClick()
        }
        AppStart.run(30)
        assertEquals("Visa ending 1111", customer.paymentSources.single().get("description").asString)
        payments.binding.toolbar.binding.icon.performClick()
        AppStart.run(10)

        assertTrue(screen.payButton().isEnabled)
        screen.payButton().performClick()
        AppStart.run(30)

        assertEquals(BigDecimal("4.00"), paid.total)
    }

    @Test
    fun googlePayPaysTheOrderThroughTheGatewayTheServerNames() {
        // A phone whose wallet is ready and pays with a card that Stripe, the Google Pay gateway
        // the server names, makes a payment method of.
        PaymentsClient.setTestReadyToPay(true)
        PaymentsClient.setTestPaymentData(PaymentData.fromJson("""{"paymentMethodData":{"type":"CARD","tokenizationData":{"type":"PAYMENT_GATEWAY","token":"tok_wallet"}}}"""))
        Stripe.setTestPaymentMethodId("pm_wallet_1")
        graph.signIn()
        AppStart.start(graph.baseUrl)
        noClickToPay()
        val screen = reviewALongBlack()
        assertTrue(screen.reviewTexts().toString(), "Google Pay" in screen.reviewTexts())

        screen.payButton().performClick()
        AppStart.run(30)

        val payment = paid.request.getAsJsonObject("payment")
        assertEquals("stripe", payment.get("type").asString)
        assertEquals("pm_wallet_1", payment.getAsJsonObject("details").get("token").asString)
    }

    @Test
    fun clickToPayPaysOnTheGatewaysPageAndClosesItOnTheOrder() {
        graph.signIn()
        AppStart.start(graph.baseUrl)
        val screen = reviewALongBlack()
        assertTrue(screen.reviewTexts().toString(), "Click to Pay" in screen.reviewTexts())

        screen.payButton().performClick()
        AppStart.run(50) { screen.find(ClickToPayView::class.java) != null }
        assertEquals("AWAITING_PAYMENT", paid.status)
        // The page loads behind a loader for the time the server's settings give (3 seconds).
        val loader = ShadowDialog.getLatestDialog()
        assertTrue(loader.isShowing)
        AppStart.run(32)
        assertFalse(loader.isShowing)
        val web = screen.find(ClickToPayView::class.java)!!.findViewById<WebView>(R.id.click_to_pay_web_view)
        val page = shadowOf(web).lastLoadedUrl
        val browser = shadowOf(web).webViewClient
        browser.onPageStarted(web, page, null)

        // The page as the web view shows it: the order's card form, then once paid, the link back
        // to the order, which the web view follows.
        val form = URL(page).readText()
        assertTrue(form, form.contains("<form method=\"post\">"))
        val done = (URL(page).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            outputStream.write("card_number=4111+1111+1111+1111&card_expiry=12%2F39&cvv=123".toByteArray())
            inputStream.reader().readText()
        }
        browser.onPageStarted(web, page, null)
        assertNotNull(screen.find(ClickToPayView::class.java))
        assertFalse(paid.awaitingPayment)
        // The user reads the page while the app follows the order's status.
        AppStart.run(50)
        browser.onPageStarted(web, Regex("href=\"([^\"]+)\"").find(done)!!.groupValues[1], null)
        AppStart.run(5)

        // The screen closes on the order, which the app has seen paid; its status follows.
        assertNull(screen.find(ClickToPayView::class.java))
        assertNull(ShadowDialog.getLatestDialog().takeIf { it.isShowing })
        assertEquals(BigDecimal("4.00"), paid.total)
    }

    @Test
    fun aSecondOrderWhileTheFirstIsActiveShowsItsStatusAndTheHomeAndTheOrdersTabFollowEach() {
        customer.balance = 50.0
        val screen = AppStart.openAt(-33.883, 151.213, graph).get().window.decorView
        /** The venue that the status screen shows, if one shows. */
        fun statusVenue() = screen.find(OrderStatusView::class.java, shownOnly = true)?.let { shownTexts(it).first() }
        fun assertStatusOf(venue: String) {
            AppStart.run(30) { statusVenue() == venue }
            assertEquals(venue, statusVenue())
        }

        listOf("Morning Street Cafe" to "Cappuccino", "Harbour Bean" to "Long Black").forEach { (venue, item) ->
            screen.openVenueCard(venue)
            screen.addFromMenu("Coffee", item)
            screen.openReview()
            screen.payButton().performClick()
            assertStatusOf(venue)
            // Back while the venue has only received the order minimizes its status to the home.
            AppStart.back(screen)
            AppStart.run(10)
        }
        assertEquals(2, Server.state.orders.size)
        val minimized = screen.find(MinimizedOrderStatusView::class.java, shownOnly = true)!!
        assertEquals("Harbour Bean", texts(minimized).first())
        minimized.performClick()
        assertStatusOf("Harbour Bean")
        AppStart.back(screen)
        AppStart.run(10)

        screen.findViewById<View>(R.id.orders)!!.performClick()
        AppStart.run(20)
        listOf("Harbour Bean", "Morning Street Cafe").forEach { venue ->
            screen.find(TransactionHistoryView::class.java)!!.tapTarget(venue).performClick()
            assertStatusOf(venue)
            AppStart.back(screen)
            AppStart.run(10)
            assertNull(statusVenue())
        }
    }

    @Test
    fun aGuestAskedToSignInAtPayComesBackSignedInToTheSameReviewAndPaysIt() {
        Local.clear()
        customer.balance = 50.0
        AppStart.start(graph.baseUrl)
        AppStart.allowLocation()
        val screen = AppStart.launch().get().window.decorView
        screen.tapTarget("Skip for now").performClick()
        AppStart.locate(-33.883, 151.213)
        AppStart.network()
        AppStart.run(40)
        screen.openVenueCard("Harbour Bean")
        screen.addFromMenu("Coffee", "Long Black")
        screen.openReview()
        /** The review's items and totals, above its suggestions and the user's payment. */
        fun itemsAndTotals() = screen.reviewTexts().takeWhile { it != "People often add" }
        val review = itemsAndTotals()

        // Pay asks a guest to sign in.
        screen.payButton().performClick()
        AppStart.run(20)
        screen.find(LoggedOutView::class.java, shownOnly = true)!!.binding.titleText.performClick()
        AppStart.run(10)
        screen.find(EmailView::class.java)!!.binding.apply { loggedoutRibEmailInput.setText("demo@example.com"); titleText.performClick() }
        AppStart.run(20)
        screen.find(PasswordInputView::class.java)!!.binding.apply { passwordInput.setText("password1"); errorText.performClick() }
        AppStart.run(40)

        assertEquals("Demo", screen.find(LoggedInView::class.java)!!.binding.bottomNavigation.menu.findItem(R.id.menu).title)
        assertEquals(review, itemsAndTotals())
        assertEquals(1, views(screen).count { it is VenueMenuView })
        screen.payButton().performClick()
        AppStart.run(30)
        assertEquals(BigDecimal("4.00"), paid.total)
        assertEquals(customer.id, paid.customerId)
        assertNotNull(screen.find(OrderStatusView::class.java, shownOnly = true))
    }

    @Test
    fun anOrderIsScheduledForTheTimePickedBeforeTheVenueCloses() {
        // A phone in the venue's time zone at 10:00; the venue closes at 16:00.
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Sydney"))
        DateTimeZone.setDefault(DateTimeZone.forID("Australia/Sydney"))
        DateTimeUtils.setCurrentMillisFixed(LocalDate().toDateTime(LocalTime(10, 0)).millis)
        try {
            graph.signIn()
            customer.balance = 50.0
            AppStart.start(graph.baseUrl)
            val screen = reviewALongBlack()

            screen.tall(R.id.items_list).tapTarget("ASAP").performClick()
            AppStart.run(5)
            screen.findViewById<View>(R.id.schedule_order_time_label)!!.performClick()
            val picker = screen.findViewById<TimePicker>(R.id.schedule_order_time_picker)!!
            picker.apply { hour = 17; minute = 30 }
            // After closing time: the pick is refused and the picker goes back to the closing time.
            assertEquals(16, picker.hour)
            picker.apply { hour = 12; minute = 30 }
            screen.findViewById<View>(R.id.schedule_order_start_label)!!.performClick()
            AppStart.run(10)
            assertTrue(screen.reviewTexts().toString(), "12:30" in screen.reviewTexts().joinToString())

            screen.payButton().performClick()
            AppStart.run(30)

            assertEquals(151, paid.request.getAsJsonObject("orderSchedule").get("minutes").asInt)
        } finally {
            DateTimeUtils.setCurrentMillisSystem()
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone))
            TimeZone.setDefault(zone)
        }
    }
}
