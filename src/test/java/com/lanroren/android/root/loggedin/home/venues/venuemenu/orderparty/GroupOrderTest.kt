package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty

import core.CoreDependencies
import android.content.Intent
import android.widget.FrameLayout
import com.brivobex.data.orderparty.OrderPartyDataRepository_Factory
import com.brivobex.data.user.entity.CreateUserFields
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.local.orderparty.OrderPartyLocalSourceImpl_Factory
import com.brivobex.remote.orderparty.OrderPartyRemoteSourceImpl_Factory
import com.brivobex.remote.user.UserRemoteSourceImpl
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderHost
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
import com.lanroren.android.util.views.FullScreenView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Server

/**
 * Starting a group order from a venue's menu: the sheet's action makes the order party on the
 * server, keeps it as the user's group order and offers its invite link to share; once started,
 * the action shares that invite again. A guest in the group order sees it in the order review and
 * leaves it from there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GroupOrderTest {

    private val host = ScreenHost()
    private val repository = OrderPartyDataRepository_Factory.newInstance(
        OrderPartyRemoteSourceImpl_Factory.newInstance(host.apiClient.orderParty()),
        OrderPartyLocalSourceImpl_Factory.newInstance()
    )
    private val groupOrder = GroupOrderManager(repository)
    private var closes = 0

    private class FullScreen(host: ScreenHost) : FrameLayout(host.activity), FullScreenView

    private val builder = OrderPartyBuilder(object : OrderPartyBuilder.OrderPartyDependencies, CoreDependencies by host.core {
        override fun getListener() = object : OrderPartyInteractor.Listener {
            override fun onClose() { closes++ }
        }
        override fun getGroupOrderManager(): FullScreenView = FullScreen(host)
        override fun getAndroidEvents() = host.events
        override fun getOrderPartyRepository() = repository
        override fun getOrderStatus() = groupOrder
    })

    @After
    fun stop() = Server.stop()

    @Test
    fun startingAGroupOrderMakesItAndSharesItsInvite() {
        host.graph.signIn()
        val sheet = host.show(builder.buildRouter(host.container, VenueEntity(id = 1, name = "Harbour Bean")))

        host.find<android.view.View>(R.id.org_order_party_layout_content_layout).performClick()
        host.idle { closes > 0 }

        val party = groupOrder.groupOrder!!
        assertEquals(1, party.vendorId)
        assertEquals(1, closes)
        val shared = shadowOf(host.activity).nextStartedActivityForResult
        assertEquals(101, shared.requestCode)
        val text = shared.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Join my Orderly order from Harbour Bean!"))
        assertTrue(text, text.endsWith(party.inviteLink!!))

        // With the group order started, the sheet shares the same invite again instead of making
        // a second order party.
        host.detach(sheet)
        host.container.removeView(sheet.view)
        host.show(builder.buildRouter(host.container, VenueEntity(id = 1, name = "Harbour Bean")))
        host.find<android.view.View>(R.id.org_order_party_layout_content_layout).performClick()
        host.idle { closes > 1 }
        assertEquals(party, groupOrder.groupOrder)
        val again = shadowOf(host.activity).nextStartedActivityForResult.intent
        assertTrue(again.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(party.inviteLink!!))
    }

    @Test
    fun aGuestInTheGroupOrderLeavesItFromTheReview() {
        UserRemoteSourceImpl(host.apiClient.user()).newUser(CreateUserFields("guest@example.com", "secret12", "Gus", "T", null)).blockingAwait()
        host.graph.signIn()
        val party = repository.createOrderParty(1).blockingGet()
        host.graph.signIn("guest@example.com", "secret12")
        // The guest joins as the invite link does (RootDeepLinkTest follows one), and their app
        // keeps the group order.
        repository.joinOrderParty(party.inviteCode).blockingAwait()
        val order = OrderHost(host, 1).apply { signedIn() }
        order.groupOrder.setGroupOrder(repository.getOrderParty(party.id).blockingGet())
        val router = order.open(null)
        router.view.performClick()
        host.idle { order.reviewTexts().contains("Leave group order") }
        assertTrue(order.reviewTexts().toString(), order.reviewTexts().contains("Demo U."))

        order.reviewRows().first { "Leave group order" in shownTexts(it) }.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.secondary_button)!!.performClick()
        host.idle { order.groupOrder.pendingGroupOrder == null }

        assertEquals("DECLINED", Server.state.parties.getValue(party.id.toInt()).members.getValue(Server.state.customer("guest@example.com")!!.id).status)
        assertNull(order.groupOrder.pendingGroupOrder)
    }

    @Test
    fun theLeadersReviewWaitsForOthersUntilSomebodyJoins() {
        host.graph.signIn()
        val order = OrderHost(host, 1).apply { signedIn() }
        order.groupOrder.setGroupOrder(repository.createOrderParty(1).blockingGet())
        order.open(null).view.performClick()

        host.idle { order.reviewTexts().contains("Waiting for others to join your group order") }
        assertTrue(order.reviewTexts().toString(), order.reviewTexts().contains("Waiting for others to join your group order"))
    }
}
