/*
 * Opens the app with links in both the https and btq forms and checks the screen, tab, dialog or
 * server state that each link leads to. Most tests sign the demo user in on the graph, start the
 * app against its base URL and open the link through follow or AppStart.open, which returns the
 * root view of the screen. The remaining tests launch the activity themselves, because there the
 * link must arrive as a new intent on an app that is already running. Parties, customers and
 * orders are added to the replacement server's state before the app starts, so the app finds them
 * on its first requests.
 */
package com.lanroren.android.root

import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.texts
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import com.brivobex.data.AppGraph
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.LoggedInView
import com.lanroren.android.root.loggedin.home.HomeView
import com.lanroren.android.root.loggedin.home.landingpage.LandingPageView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement.OrderRefinementView
import com.lanroren.android.root.loggedin.payments.ui.MainPaymentsView
import com.lanroren.android.root.loggedin.payments.ui.addcard.MainAddCardView
import com.lanroren.android.root.loggedin.redemption.RedemptionView
import com.lanroren.android.root.loggedin.referrals.ReferralsView
import com.lanroren.android.root.loggedin.home.search.SearchView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuView
import com.lanroren.android.root.loggedin.menu.MenuView
import com.lanroren.android.root.loggedin.support.SupportView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import server.Customer
import server.Order
import server.Orders
import server.Party
import server.Server

/**
 * The launcher opened with a link, as a browser opens it: the root walks the link's workflow down to
 * its screen.
 */
@RunWith(RobolectricTestRunner::class)
class RootDeepLinkTest {

    /**
     * Stops the app after each test, even a failing one.
     */
    @After
    fun stop() = AppStart.stop()

    /**
     * JUnit creates a new instance for each test method, so every test gets its own graph.
     */
    private val graph = AppGraph()

    /** Signs the demo user in and opens the launcher with the link. */
    private fun follow(link: String): View {
        // The sign-in comes before the start, so the app opens the link with the demo user already
        // signed in.
        graph.signIn()
        AppStart.start(graph.baseUrl)
        return AppStart.open(link)
    }

    /** An order party that another customer leads at the first venue. */
    private fun leadersParty(): Party {
        // A second customer with a fresh id from the server state, added to its customers so the
        // party's leader is a known account.
        val leader = Customer(Server.state.newId(), "lead@example.com", "secret12", "Lee", "D")
        Server.state.customers += leader
        // Stored under its id in the parties map, where party links (by code) and party-order
        // links (by id) look it up.
        return Party(Server.state.newId(), leader, 1, null).also { Server.state.parties[it.id] = it }
    }

    @Test
    fun aFavouritesLinkOpensTheFavouritesTab() {
        val screen = follow("https://shop.example/favourites")

        assertEquals(R.id.favourites, screen.find(BottomNavigationView::class.java)!!.selectedItemId)
    }

    @Test
    fun aSupportLinkOpensSupportFromTheMenu() {
        val screen = follow("https://shop.example/support")

        assertNotNull(screen.find(MenuView::class.java))
        assertNotNull(screen.find(SupportView::class.java))
    }

    @Test
    fun aVenueLinkOpensItsMenu() {
        val screen = follow("https://shop.example/venue/1")

        assertNotNull(screen.find(VenueMenuView::class.java))
    }

    @Test
    fun aLandingPageLinkOpensThatLandingPage() {
        val screen = follow("btq://landing-page/coffee")

        val shown = texts(screen.find(LandingPageView::class.java)!!)
        // The shown texts serve as the failure message, so a miss prints what the landing page
        // actually holds.
        assertTrue(shown.toString(), shown.containsAll(listOf("Coffee near you", "Start your day")))
    }

    @Test
    fun aSearchLinkOpensTheSearchWithItsWords() {
        val screen = follow("https://shop.example/search/flat%20white")

        // The link carries flat%20white; the field must hold the decoded words, with a space.
        assertEquals("flat white", screen.find(SearchView::class.java)!!.binding.searchRibSearch.text.toString())
    }

    @Test
    fun aGroupOrdersLinkReopensItsVenuesMenuFromTheHome() {
        val party = leadersParty()
        graph.signIn()
        AppStart.start(graph.baseUrl)
        val app = AppStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/party/${party.code}")))
        // The back press closes the venue menu that the party link opened, and the null check
        // confirms it has gone before the second link arrives.
        app.get().onBackPressed()
        AppStart.run(20)
        val screen = app.get().window.decorView
        assertNull(screen.find(VenueMenuView::class.java))

        // newIntent delivers the link to the running activity, as a tap on a link does while the
        // app is open.
        app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/party-order/${party.id}")))
        AppStart.run(30)

        // screen is the same decor view read before, so the venue menu has come back in the same
        // window.
        assertNotNull(screen.find(VenueMenuView::class.java))
    }

    @Test
    fun aClosedGroupOrderIsNotJoinedAndSaysWhy() {
        // The party is closed before the app starts, so the join attempt meets a cancelled status.
        val party = leadersParty().apply { status = "CANCELLED" }

        val screen = follow("https://shop.example/party/${party.code}")

        val dialog = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.toString(), "This order party is closed." in dialog)
        // Customer 1 is the signed-in user, and members has no entry for it, so the user was not
        // joined.
        assertNull(party.members[1])
        assertNull(screen.find(VenueMenuView::class.java))
    }

    /** The signed-in tab that shows. */
    private fun tab(screen: View) = screen.find(BottomNavigationView::class.java)!!.selectedItemId

    /**
     * Builds a wait condition for AppStart.open that turns true once a view of the type shows.
     */
    private fun <T : View> shows(type: Class<T>): (View) -> Boolean = { it.find(type, shownOnly = true) != null }

    @Test
    fun aHomeLinkOpensTheHomeTab() {
        val screen = follow("btq://home/offers")

        assertEquals(R.id.home, tab(screen))
        assertNotNull(screen.find(HomeView::class.java, shownOnly = true))
    }

    @Test
    fun aVenueAboutLinkClosesThatVenuesMenu() {
        val screen = follow("btq://venue/1/about")

        // The about link must leave no venue menu behind and must land on the home tab.
        assertNull(screen.find(VenueMenuView::class.java))
        assertEquals(R.id.home, tab(screen))
    }

    @Test
    fun aMenuItemLinkOpensTheItemsOptionsInItsVenuesMenu() {
        // The item is looked up by name among venue 1's items, so the link carries the server's
        // real id for it.
        val item = Server.state.data.items(1).first { it.get("name").asString == "Flat White" }

        val screen = follow("btq://venue/1/menu/${item.get("id").asInt}")

        assertNotNull(screen.find(VenueMenuView::class.java))
        assertTrue("Flat White" in texts(screen.find(OrderRefinementView::class.java)!!))
    }

    /** With the app open and the home's ads loaded, the link arrives as a new intent, as a tapped link does. */
    @Test
    fun aPopUpAdLinkShowsThatAdOverTheHome() {
        graph.signIn()
        AppStart.start(graph.baseUrl)
        val app = AppStart.launch()
        // The home's requests are answered and run before the link arrives, so the ad it names is
        // already known to the app.
        AppStart.network()
        AppStart.run(20)

        app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/ad/7")))
        AppStart.run(20)

        val dialog = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.toString(), dialog.containsAll(listOf("Two for one Tuesday", "A second bowl on us at Poke Corner.")))
    }

    @Test
    fun aMenuLinkOpensTheMenuTab() {
        val screen = follow("https://shop.example/menu")

        assertNotNull(screen.find(MenuView::class.java, shownOnly = true))
    }

    @Test
    fun paymentLinksOpenPaymentsAndTheNewCardForm() {
        val payments = follow("https://shop.example/payment")
        assertNotNull(payments.find(MainPaymentsView::class.java, shownOnly = true))

        // The second link opens into the same running app, straight after the payments screen.
        val addCard = AppStart.open("btq://payment-add-card/")
        assertNotNull(addCard.find(MainAddCardView::class.java, shownOnly = true))
    }

    @Test
    fun aRedeemLinkOpensRedemption() {
        graph.signIn()
        AppStart.start(graph.baseUrl)

        // open waits until the redemption view shows, because shows is passed as its condition.
        val screen = AppStart.open("https://shop.example/redeem", shows(RedemptionView::class.java))

        assertNotNull(screen.find(RedemptionView::class.java, shownOnly = true))
    }

    @Test
    fun aRedeemLinkWithAFriendsCodeRedeemsIt() {
        val friend = Customer(Server.state.newId(), "friend@example.com", "secret12", "Fran", "Doe")
        Server.state.customers += friend
        graph.signIn()
        AppStart.start(graph.baseUrl)

        // A non-empty hint text means the redemption answer has arrived; the wait holds until
        // then.
        val screen = AppStart.open("btq://redeem/${friend.referrerCode}") {
            it.find(RedemptionView::class.java)?.findViewById<TextView>(R.id.hintText)?.text?.isNotEmpty() == true
        }

        // The server records the friend as the referrer of customer 1, the signed-in user.
        assertEquals(friend.id, Server.state.customer(1)!!.referredBy)
        assertEquals("Your friend's code has been applied.", screen.findViewById<TextView>(R.id.hintText)!!.text.toString())
    }

    @Test
    fun referralLinksOpenReferralsOnTheFriendOrTheStorePage() {
        graph.signIn()
        AppStart.start(graph.baseUrl)
        // Gives the pager's current page, or null while no referrals view shows, so each wait
        // stays false until the right page is showing.
        val page = { screen: View -> screen.find(ReferralsView::class.java, shownOnly = true)?.binding?.referralsRibViewPager?.currentItem }

        assertEquals(0, page(AppStart.open("https://shop.example/referFriend") { page(it) == 0 }))
        assertEquals(1, page(AppStart.open("https://shop.example/referStore") { page(it) == 1 }))
    }

    @Test
    fun aFavouriteOrdersLinkOpensTheFirstFavouriteOrdersVenue() {
        // A request for venue 2 with its first item; Orders.price turns it into priced lines, and
        // the order's total is the sum of those line prices.
        val request = JsonParser.parseString("{\"venueId\":2,\"items\":[{\"id\":${Server.state.data.items(2).first().get("id").asInt}}]}").asJsonObject
        val lines = Orders.price(request)
        Server.state.orders["fav1"] = Order("fav1", 1, 2, lines, request, lines.sumOf { it.price })
        graph.signIn()
        // The favourite is added after signIn, so the signed-in customer holds "fav1" when the app
        // starts.
        Server.state.customer(1)!!.favouriteOrders += "fav1"
        AppStart.start(graph.baseUrl)

        val screen = AppStart.open("https://shop.example/order-favourite")

        assertEquals(R.id.favourites, tab(screen))
        assertTrue("Poke Corner" in texts(screen.find(VenueMenuView::class.java)!!))
    }

    @Test
    fun loyaltyLinksOpenTheRewardsTab() {
        assertEquals(R.id.rewards, tab(follow("https://shop.example/loyalty")))
        // Any path with path=loyalty in its query also leads to the rewards tab.
        assertEquals(R.id.rewards, tab(AppStart.open("https://shop.example/anything?path=loyalty")))
    }

    @Test
    fun historyAndOrderLinksOpenTheOrdersTab() {
        assertEquals(R.id.orders, tab(follow("https://shop.example/history")))
        assertEquals(R.id.orders, tab(AppStart.open("btq://order/12")))
    }

    /** A guest's invite is refused: the dialog says so and nothing goes uncaught (which on a phone ends the app). */
    @Test
    fun aLinkThatFailsSaysWhyAndTheAppCarriesOn() {
        // graph.signIn is not called here, so the invite is opened as a guest.
        val party = leadersParty()
        AppStart.start(graph.baseUrl)
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The default handler is swapped so that errors thrown on any thread are collected and do
        // not end the test.
        Thread.setDefaultUncaughtExceptionHandler { _, error -> uncaught += error }

        // finally restores the original handler even when open throws, so later tests keep it.
        val screen = try { AppStart.open("https://shop.example/party/${party.code}") } finally { Thread.setDefaultUncaughtExceptionHandler(handler) }

        assertEquals(emptyList<Throwable>(), uncaught)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertNull(party.members[1])
        // The signed-in shell is still in place, which shows that the app carried on after the
        // refusal.
        assertNotNull(screen.find(LoggedInView::class.java))
    }
}
