package com.lanroren.android.root.loggedin.home.venues.venuemenu

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivobex.data.AppGraph
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.tapTarget
import com.lanroren.android.root.loggedin.views
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.HelpView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderView
import com.lanroren.android.root.loggedin.texts
import com.raltetia.roktsdk.Widget
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * Ordering as a user does it in the app: the venue's menu opened from its link, a category opened,
 * an item tapped and added from its options, the order bar opening the review, and paying from the
 * balance placing the order; then its status, followed until it is collected, with its help and the
 * Rokt placement.
 */
@RunWith(RobolectricTestRunner::class)
class OrderInTheAppTest {

    @After
    fun stop() = AppStart.stop()

    private fun idle() = AppStart.run(20)

    /** Lays the list out as a tall screen would lay it out. */
    private fun View.layOut(list: Int) =
        findViewById<RecyclerView>(list)?.apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    /** Taps the text in the menu, its list laid out as a tall screen would lay it out. */
    private fun View.tap(text: String) {
        layOut(R.id.venue_list)
        tapTarget(text).performClick()
    }

    /** The demo user, with a balance, opens the venue's link, adds a Long Black from its menu and opens the review. */
    private fun reviewALongBlack(): View {
        val graph = AppGraph()
        graph.signIn()
        Server.state.customer(1)!!.balance = 50.0
        AppStart.start(graph.baseUrl)
        val screen = AppStart.open("https://shop.example/venue/1")

        val menu = screen.find(VenueMenuView::class.java)!!
        menu.tap("Coffee")
        idle()
        menu.tap("Long Black")
        idle()
        screen.findViewById<View>(R.id.order_refinement_right_image)!!.performClick()
        idle()
        screen.find(OrderView::class.java)!!.performClick()
        idle()
        return screen
    }

    /** Pays the order under review from the balance; gives the order's status screen. */
    private fun View.pay(): OrderStatusView {
        views(this).first { it.id == R.id.content_layout && it.hasOnClickListeners() }.performClick()
        AppStart.run(30)
        return find(OrderStatusView::class.java)!!
    }

    @Test
    fun anItemTappedInTheMenuIsAddedReviewedAndPaidFromTheBalance() {
        val screen = reviewALongBlack()
        val review = texts(screen.find(ReviewOrderView::class.java)!!)
        assertTrue(review.toString(), review.containsAll(listOf("Long Black", "\$4.00")))

        screen.pay()

        assertEquals(BigDecimal("4.00"), Server.state.orders.values.single().total)
        assertEquals(46.0, Server.state.customer(1)!!.balance, 0.001)
    }

    @Test
    fun theOrdersStatusIsFollowedUntilItIsSwipedCollectedAndItsHelpCallsTheVenue() {
        val screen = reviewALongBlack()
        val status = screen.pay()

        // The server moves the order on at each poll, a few seconds apart: received, accepted, ready.
        AppStart.run(200) { status.binding.include.titleText.text == "Your order is ready." }
        status.binding.motionLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        AppStart.frames(screen, 10)
        // The ETA is still ahead, so the app asks first.
        ShadowDialog.getLatestDialog().window!!.decorView.tapTarget("Confirm").performClick()
        AppStart.run(30) { Server.state.orders.values.single().collected }
        assertTrue(Server.state.orders.values.single().collected)
        assertEquals("Collected", status.binding.titleText.text)

        status.layOut(R.id.itemList)
        status.tapTarget("Need help?").performClick()
        idle()
        screen.tapTarget("Call the venue").performClick()
        assertEquals("02 9000 0001", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!.schemeSpecificPart)
        // Back is taken by the help sheet: it closes once it has slid away.
        AppStart.back(status)
        idle()
        assertNull(screen.find(HelpView::class.java))
    }

    @Test
    fun theStatusScreenHoldsTheRoktPlacementThatHasNoOffer() {
        val status = reviewALongBlack().pay()

        status.layOut(R.id.itemList)
        val placement = status.find(Widget::class.java)!!
        assertTrue(placement.isShown)
        assertEquals(0, placement.childCount)
    }
}
