/*
 * Opens a venue's order screen through OrderHost with a cart built from the server's menu, and
 * checks the totals the review shows and that choosing delivery leads to the address screen. Each
 * test signs in on the host's graph, then calls signedIn on its OrderHost to load the config and
 * set the user, before opening the order; host.idle waits on a condition before the asserts.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order

import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.model.OrderEntity
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.DeliveryAddressView
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server

/**
 * Checking out a venue's order: the review shows the totals the server computes from the menu
 * prices of the items and options chosen, and delivery asks for an address. Paying is run from the
 * app's start (OrderInTheAppTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutTest {

    private val host = ScreenHost()

    @After
    fun stop() = Server.stop()

    /** Two large flat whites (4.50 + 1.00 each) and a small long black (4.00): 15.00. */
    private fun cart(order: OrderHost): OrderEntity {
        val items = order.menu.flattenIntoMenuItems()
        val flatWhites = RefinedMenuItem(quantity = 2, item = items.first { it.name == "Flat White" }).clone()
        // Every option in the Size group is set: Large selected and the rest cleared, so only one
        // size is charged.
        flatWhites.item.optionGroups.first { it.name == "Size" }.options.forEach { it.isSelected = it.name == "Large" }
        return OrderEntity(menuItems = listOf(flatWhites, RefinedMenuItem(quantity = 1, item = items.first { it.name == "Long Black" }).clone()), venueId = 1)
    }

    private fun footerTotal(router: OrderRouter) = router.view.binding.priceText.text.toString()

    @Test
    fun theReviewShowsTheTotalsComputedFromTheMenu() {
        host.graph.signIn()
        val order = OrderHost(host, 1).apply { signedIn() }
        val router = order.open(cart(order))

        // Worked: 2 × (4.50 + 1.00) = 11.00, plus 4.00 gives 15.00; both the order bar and the
        // review must show it.
        host.idle { footerTotal(router) == "\$15.00" && order.reviewTexts().contains("\$15.00") }

        assertEquals("\$15.00", footerTotal(router))
        // The fee summary: the total and the GST in it (a tenth of the pre-tax price, 1.36).
        val texts = order.reviewTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Flat White", "Long Black", "\$11.00", "\$4.00", "\$15.00", "\$1.36")))
    }

    @Test
    fun choosingDeliveryAsksForTheAddressThatTheReviewOpens() {
        host.graph.signIn()
        val order = OrderHost(host, 2).apply { signedIn() }
        val bowl = RefinedMenuItem(quantity = 1, item = order.menu.flattenIntoMenuItems().first { it.name == "Chicken Poke Bowl" }).clone()
        order.open(OrderEntity(menuItems = listOf(bowl), venueId = 2))
        val tabs = order.fullScreen.find(TabLayout::class.java)!!
        // The wait ends once both order-type tabs exist; the second is delivery, as checked at the
        // end.
        host.idle { tabs.tabCount == 2 }

        tabs.getTabAt(1)!!.select()
        host.idle { order.reviewTexts().contains("Add a delivery address") }
        // The row holding the address prompt is found among the laid-out review rows and tapped.
        order.reviewRows().first { "Add a delivery address" in shownTexts(it) }.performClick()
        host.idle { order.fullScreen.find(DeliveryAddressView::class.java) != null }

        assertEquals("DELIVERY", tabs.getTabAt(1)!!.text)
    }
}
