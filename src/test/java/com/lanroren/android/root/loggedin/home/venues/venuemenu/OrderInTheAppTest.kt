package com.lanroren.android.root.loggedin.home.venues.venuemenu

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
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderView
import com.lanroren.android.root.loggedin.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server
import java.math.BigDecimal

/**
 * Ordering as a user does it in the app: the venue's menu opened from its link, a category opened,
 * an item tapped and added from its options, the order bar opening the review, and paying from the
 * balance placing the order and showing its status.
 */
@RunWith(RobolectricTestRunner::class)
class OrderInTheAppTest {

    @After
    fun stop() = AppStart.stop()

    private fun idle() = AppStart.run(20)

    /** Taps the text in the menu, its list laid out as a tall screen would lay it out. */
    private fun View.tap(text: String) {
        findViewById<RecyclerView>(R.id.venue_list)?.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        tapTarget(text).performClick()
    }

    @Test
    fun anItemTappedInTheMenuIsAddedReviewedAndPaidFromTheBalance() {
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
        val review = texts(screen.find(ReviewOrderView::class.java)!!)
        assertTrue(review.toString(), review.containsAll(listOf("Long Black", "\$4.00")))

        views(screen).first { it.id == R.id.content_layout && it.hasOnClickListeners() }.performClick()
        AppStart.run(30)

        assertEquals(BigDecimal("4.00"), Server.state.orders.values.single().total)
        assertEquals(46.0, Server.state.customer(1)!!.balance, 0.001)
        assertNotNull(screen.find(OrderStatusView::class.java))
    }
}
