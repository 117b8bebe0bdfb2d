/*
 * Runs the app under Robolectric against the test server to follow a collected order through the
 * Orders history, its receipt and help, and its favouriting and reorder, and to unfavourite a
 * venue. openTheCollectedOrder sets the server's state before AppStart.start and stores the
 * order's id in order for the asserts. After each tap the test lets the app run, either for a
 * fixed time or until a server condition holds, before it asserts. stop resets RxJava's plugins
 * and the app after each test, so one test's error handler does not reach the next.
 */
package com.lanroren.android.root.loggedin.transactionhistory

import android.view.View
import com.brivobex.data.AppGraph
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.favorites.FavoritesView
import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderView
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.tapTarget
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.HistoryHelpView
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server

/**
 * A collected order as the user finds it in the app: the Orders tab's history lists it, and its
 * detail e-mails its receipt, opens its help and makes it a favourite, which the Favourites tab
 * reorders. The Favourites tab also unfavourites a favourite venue.
 */
@RunWith(RobolectricTestRunner::class)
class HistoryInTheAppTest {

    /** What the app's streams throw and nothing handles: on a phone, each ends the app. */
    private val uncaught = mutableListOf<Throwable>()

    @After
    fun stop() {
        // Clears the error handler that the receipt test installs.
        RxJavaPlugins.reset()
        AppStart.stop()
    }

    /**
     * The fixed settle used after taps whose result the test does not wait on through the server.
     */
    private fun idle() = AppStart.run(20)

    /**
     * Set only by openTheCollectedOrder. A test that reads it without that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var order: String

    /** The demo user has collected an order; the app opens, and the order is tapped in the Orders tab's history. */
    private fun openTheCollectedOrder(): View {
        val graph = AppGraph()
        graph.signIn()
        Server.state.customer(1)!!.balance = 50.0
        order = graph.placeOrder()
        // Marks the placed order collected, at stage 2, before the app starts, so the history's
        // first load already shows it collected.
        Server.state.orders.getValue(order).apply { stage = 2; collected = true }
        AppStart.start(graph.baseUrl)
        val screen = AppStart.launch().get().window.decorView
        screen.findViewById<View>(R.id.orders)!!.performClick()
        idle()
        screen.tapTarget("Harbour Bean").performClick()
        idle()
        return screen
    }

    @Test
    fun theHistorysOrderEmailsItsReceiptAndOpensItsHelp() {
        val screen = openTheCollectedOrder()
        assertTrue(shownTexts(screen).containsAll(listOf("Banana Bread", "\$5.00", "Card payment")))

        // Installed only after the order is open, so only what the receipt and help steps throw is
        // collected.
        RxJavaPlugins.setErrorHandler { uncaught += it }
        screen.tapTarget("Email receipt").performClick()
        // Waits until the server has sent a mail. The idle after it lets the reply reach the
        // screen before the check that no error text shows.
        AppStart.run(30) { Server.state.outbox.isNotEmpty() }
        idle()
        assertEquals("Your receipt", Server.state.outbox.single().subject)
        assertFalse("Something went wrong. Please try again." in shownTexts(screen))
        assertEquals(emptyList<Throwable>(), uncaught)
        // The receipt's code begins with the order's id, which ties the mail to this order.
        assertTrue(Server.state.outbox.single().code.startsWith(order))

        screen.tapTarget("Info").performClick()
        idle()
        val help = shownTexts(screen.find(HistoryHelpView::class.java)!!)
        assertTrue(help.toString(), help.containsAll(listOf("Call venue", "Report an issue")))
    }

    @Test
    fun anOrderFavouritedFromItsDetailIsReorderedFromTheFavourites() {
        val screen = openTheCollectedOrder()

        screen.tapTarget("Favourite").performClick()
        // Waits for the server to record the favourite. The next assert checks that this order,
        // and no other, is the favourite.
        AppStart.run(30) { Server.state.customer(1)!!.favouriteOrders.isNotEmpty() }
        assertEquals(setOf(order), Server.state.customer(1)!!.favouriteOrders)
        AppStart.back(screen)
        idle()
        screen.findViewById<View>(R.id.favourites)!!.performClick()
        idle()
        screen.tapTarget("1x Banana Bread").performClick()
        AppStart.run(40)

        val orderBar = shownTexts(screen.find(OrderView::class.java, shownOnly = true)!!)
        // The order bar shows the reordered total and a count of 1.
        assertTrue(orderBar.toString(), orderBar.containsAll(listOf("\$5.00", "1")))
    }

    @Test
    fun aFavouriteVenueIsUnfavouritedFromTheFavouritesTab() {
        val graph = AppGraph()
        graph.signIn()
        // Venue 1 is made a favourite on the server before the app starts, so the Favourites tab
        // lists it on its first load.
        Server.state.customer(1)!!.favouriteVenues += 1
        AppStart.start(graph.baseUrl)
        val screen = AppStart.launch().get().window.decorView
        screen.findViewById<View>(R.id.favourites)!!.performClick()
        idle()
        val favourites = screen.find(FavoritesView::class.java)!!
        // Opens the second tab, the one that holds the favourite venue's Unfavourite target.
        favourites.binding.tabLayout.getTabAt(1)!!.view.performClick()
        idle()

        favourites.tapTarget("Unfavourite").performClick()
        // Runs until the server's favourite venues are empty, so the assert below checks the
        // server's state and not only the screen.
        AppStart.run(30) { Server.state.customer(1)!!.favouriteVenues.isEmpty() }
        assertTrue(Server.state.customer(1)!!.favouriteVenues.isEmpty())
    }
}
