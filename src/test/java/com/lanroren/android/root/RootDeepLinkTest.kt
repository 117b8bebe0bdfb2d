package com.lanroren.android.root

import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.texts
import android.view.View
import com.brivobex.data.AppGraph
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.landingpage.LandingPageView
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
import server.Party
import server.Server

/**
 * The launcher opened with a link, as a browser opens it: the root walks the link's workflow down to
 * its screen.
 */
@RunWith(RobolectricTestRunner::class)
class RootDeepLinkTest {

    @After
    fun stop() = AppStart.stop()

    private val graph = AppGraph()

    /** Signs the demo user in and opens the launcher with the link. */
    private fun follow(link: String): View {
        graph.signIn()
        AppStart.start(graph.baseUrl)
        return AppStart.open(link)
    }

    /** An order party that another customer leads at the first venue. */
    private fun leadersParty(): Party {
        val leader = Customer(Server.state.newId(), "lead@example.com", "secret12", "Lee", "D")
        Server.state.customers += leader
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
        assertTrue(shown.toString(), shown.containsAll(listOf("Coffee near you", "Start your day")))
    }

    @Test
    fun aSearchLinkOpensTheSearchWithItsWords() {
        val screen = follow("https://shop.example/search/flat%20white")

        assertEquals("flat white", screen.find(SearchView::class.java)!!.binding.searchRibSearch.text.toString())
    }

    @Test
    fun aClosedGroupOrderIsNotJoinedAndSaysWhy() {
        val party = leadersParty().apply { status = "CANCELLED" }

        val screen = follow("https://shop.example/party/${party.code}")

        val dialog = texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(dialog.toString(), "This order party is closed." in dialog)
        assertNull(party.members[1])
        assertNull(screen.find(VenueMenuView::class.java))
    }
}
