/*
 * Runs the whole app through AppStart against the in-process server and drives screens by text,
 * content description and tap target instead of building single screens. Each test signs in
 * through AppGraph, starts the app at the graph's base URL, and then opens screens by deep link.
 * Between steps, AppStart.run advances the app's pending work. Extra customers and parties are
 * written straight into Server.state, and the assertions read their statuses back from it.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty

import android.content.Intent
import android.net.Uri
import android.view.View
import com.brivobex.data.AppGraph
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.addFromMenu
import com.lanroren.android.root.loggedin.home.venues.venuemenu.openReview
import com.lanroren.android.root.loggedin.home.venues.venuemenu.payButton
import com.lanroren.android.root.loggedin.home.venues.venuemenu.reviewTexts
import com.lanroren.android.root.loggedin.home.venues.venuemenu.tall
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.tapTarget
import com.lanroren.android.root.loggedin.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Customer
import server.Party
import server.Server

/**
 * Group orders as users run them in the app: the leader starts one from the venue's menu and
 * shares its invite; a second account opens the invite, joins and orders, and its item shows in
 * the leader's order; a member leaves from the review.
 */
@RunWith(RobolectricTestRunner::class)
class GroupOrderTest {

    /**
     * One graph per test; signIn with no arguments signs in the demo user, customer 1, who leads
     * the parties below.
     */
    private val graph = AppGraph()

    @After
    fun stop() = AppStart.stop()

    /** A second account, its mobile verified as the demo user's is, and the demo user's group order at the first venue. */
    private fun guestAndParty(): Party {
        // The new customer takes the next server id; guest() finds it again by email, since the id
        // isn't kept.
        Server.state.customers += Customer(Server.state.newId(), "gus@example.com", "secret12", "Gus", "T").apply {
            mobile = "0400000002"
            verifiedStatus = "VERIFIED"
        }
        // A party led by customer 1 at venue 1, stored in the server's party map under its own id.
        return Party(Server.state.newId(), Server.state.customer(1)!!, 1, null).also { Server.state.parties[it.id] = it }
    }

    private fun guest() = Server.state.customer("gus@example.com")!!.id

    @Test
    fun theLeaderStartsAGroupOrderFromTheMenuAndSharesItsInvite() {
        graph.signIn()
        AppStart.start(graph.baseUrl)
        val app = AppStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/venue/1")))
        val screen = app.get().window.decorView

        // isShown picks the visible view when more than one carries this description.
        views(screen).first { it.contentDescription == "Group order" && it.isShown }.performClick()
        AppStart.run(10)
        // Texts are read only from the sheet's card, so matching texts elsewhere on screen can't
        // satisfy the check.
        val sheet = shownTexts(screen.findViewById<View>(R.id.org_order_party_layout_card_view)!!)
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Group order", "Invite friends")))
        screen.tapTarget("Invite friends").performClick()
        AppStart.run(20)

        // single() also checks that tapping invite created exactly one party.
        val party = Server.state.parties.values.single()
        assertEquals(1, party.venueId)
        assertEquals(1, party.leader.id)
        // The share starts a chooser whose wrapped intent carries the text; the !! fails the test
        // if either the wrapped intent or its text is missing.
        val shared = shadowOf(app.get()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shared, shared.startsWith("Join my Orderly order from Harbour Bean!"))
        // The invite link ends with the party's code, the same path the second test opens.
        assertTrue(shared, shared.endsWith("https://shop.example/party/${party.code}"))
        screen.openReview()
        assertTrue(screen.reviewTexts().toString(), "Waiting for others to join your group order" in screen.reviewTexts())
    }

    @Test
    fun aSecondAccountJoinsFromTheInviteAndItsItemShowsInTheLeadersOrder() {
        val party = guestAndParty()
        graph.signIn("gus@example.com", "secret12")
        AppStart.start(graph.baseUrl)
        // Opening the invite is enough to accept it: the guest's member entry is already ACCEPTED
        // before any tap.
        val guest = AppStart.open("https://shop.example/party/${party.code}")
        assertEquals("ACCEPTED", party.members.getValue(guest()).status)
        guest.addFromMenu("Coffee", "Long Black")
        guest.openReview()
        guest.payButton().performClick()
        AppStart.run(10)
        // Paying moves the guest's member status on the server to ORDER_PLACED.
        assertEquals("ORDER_PLACED", party.members.getValue(guest()).status)

        // The same graph signs the leader in again, and the leader opens the venue's menu in a new
        // screen.
        graph.signIn()
        val leader = AppStart.open("https://shop.example/venue/1")
        leader.openReview()
        // The guest's row is labelled with first name and last initial; tapping it brings the
        // guest's items into the review texts checked below.
        leader.tall(R.id.items_list).tapTarget("Gus T.").performClick()
        AppStart.run(5)

        assertTrue(leader.reviewTexts().toString(), "Long Black" in leader.reviewTexts())
    }

    @Test
    fun aMemberLeavesTheGroupOrderFromTheReview() {
        val party = guestAndParty()
        // A leader who signed up with a first name alone.
        party.leader.lastname = ""
        graph.signIn("gus@example.com", "secret12")
        AppStart.start(graph.baseUrl)
        val screen = AppStart.open("https://shop.example/party/${party.code}")
        assertNotNull(screen.find(VenueMenuView::class.java))
        screen.openReview()
        // With an empty last name the leader shows as the first name alone, possibly padded, hence
        // the trim.
        assertTrue(screen.reviewTexts().toString(), screen.reviewTexts().any { it.trim() == "Demo" })

        screen.tall(R.id.items_list).tapTarget("Leave group order").performClick()
        // Leaving asks for confirmation in a dialog; the request goes out only after its Leave
        // button is tapped.
        ShadowDialog.getLatestDialog().window!!.decorView.tapTarget("Leave").performClick()
        AppStart.run(10)

        // A member who leaves is recorded on the server as DECLINED.
        assertEquals("DECLINED", party.members.getValue(guest()).status)
    }
}
