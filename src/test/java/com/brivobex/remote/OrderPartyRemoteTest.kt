/*
 * Plays out a group order. The default account opens a party at a venue, a second account joins
 * with the invite code and orders into it, and the leader's own order closes the party and is
 * charged for both. Sign-ins switch which account every later call acts for, so their order within
 * each test is part of the scenario. Party ids arrive as strings and are turned into Int wherever
 * the sources take numbers.
 */
package com.brivobex.remote

import com.brivobex.data.AppGraph
import com.brivobex.data.exception.NotFoundException
import com.brivobex.data.menu.entity.MenuRevision
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.user.entity.CreateUserFields
import com.brivobex.remote.menu.MenuRemoteSourceImpl
import com.brivobex.remote.order.OrderRemoteSourceImpl
import com.brivobex.remote.orderparty.OrderPartyRemoteSourceImpl
import com.brivobex.remote.user.UserRemoteSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderPartyRemoteTest {

    private val graph = AppGraph()
    private val api = ApiClientImpl_Factory.newInstance(graph.retrofit)
    private val parties = OrderPartyRemoteSourceImpl(api.orderParty())
    private val orders = OrderRemoteSourceImpl(api.order(), graph.gson, Remotes.push)

    /**
     * Refetches venue 1's menu on every call and orders one of the named item with its default
     * options. The party id must be numeric, or toInt throws NumberFormatException.
     */
    private fun order(partyId: String, name: String) = OrderEntity(
        menuItems = listOf(RefinedMenuItem(quantity = 1, item = (MenuRemoteSourceImpl(api.menu()).fetchRevisedMenu(1).blockingFirst() as MenuRevision.RevisedMenuItem)
            .menuEntity.flattenIntoMenuItems().first { it.name == name })),
        venueId = 1, orderPartyId = partyId.toInt()
    )

    @Test
    fun aGuestJoinsTheLeadersPartyAndTheLeaderPaysForBoth() {
        // The guest is registered before any sign-in; the default account is the leader.
        UserRemoteSourceImpl(api.user()).newUser(CreateUserFields("guest@example.com", "secret12", "Gus", "T", null)).blockingAwait()
        graph.signIn()
        val party = parties.createOrderParty(1).blockingGet()
        assertEquals("OPEN", party.status)

        graph.signIn("guest@example.com", "secret12")
        parties.joinOrderParty(party.inviteCode).blockingAwait()
        orders.placeOrder(order(party.id, "Latte"), null, null).blockingGet()
        val joined = parties.getOrderParty(party.id).blockingGet()
        // After the guest has ordered, the leader reads ACCEPTED and the guest ORDER_PLACED;
        // nothing has been submitted yet.
        assertEquals("ACCEPTED", joined.leaderStatus)
        assertEquals(listOf("ORDER_PLACED"), joined.members!!.map { it.status })

        graph.signIn()
        // The leader is customer 1. The balance goes from 9.0 to 0.5, so the two orders together
        // took 8.50 from the leader alone.
        Server.state.customer(1)!!.balance = 9.0
        orders.placeOrder(order(party.id, "Long Black"), null, null).blockingGet()
        val closed = parties.getOrderParty(party.id).blockingGet()
        assertEquals("CLOSED", closed.status)
        assertEquals("ORDER_SUBMITTED", closed.leaderStatus)
        assertEquals(listOf("ORDER_SUBMITTED"), closed.members!!.map { it.status })
        assertEquals(0.5, Server.state.customer(1)!!.balance, 0.001)
    }

    @Test
    fun aPartyIsLeftRejoinedAndCancelled() {
        graph.signIn()
        // Venue 3 refuses group orders, which is why the parties use venue 1.
        parties.createOrderParty(3).test().await().assertError { it.message == "This venue doesn't take group orders." }
        val party = parties.createOrderParty(1).blockingGet()
        assertEquals(party.id, parties.getOrderPartyByCustomerId(1).blockingGet().id)

        // Leaving marks the member DECLINED and re-inviting puts back ACCEPTED. Deleting then
        // leaves no party to find for customer 1, which is reported as NotFoundException.
        parties.leaveOrderParty(party.id.toInt()).blockingAwait()
        assertEquals("DECLINED", parties.getOrderParty(party.id).blockingGet().memberStatus)
        parties.reInviteMemberOrderParty(party.id.toInt()).blockingAwait()
        assertEquals("ACCEPTED", parties.getOrderParty(party.id).blockingGet().memberStatus)

        parties.deleteOrderParty(party.id.toInt()).blockingAwait()
        parties.getOrderPartyByCustomerId(1).test().await().assertError { it is NotFoundException }
    }
}
