/*
 * Tests the data repositories end to end. Each one is built from its generated factory over a
 * remote source on the graph's Retrofit and a local cache, then checked against the test server.
 * The tests cover the current user, nearby venues, an order that then shows as active and in the
 * history, and order parties.
 */
package com.brivobex.data

import com.brivobex.data.menu.MenuDataRepository_Factory
import com.brivobex.data.menu.MenuRepository
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.OrderDataRepository_Factory
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.orderparty.OrderPartyDataRepository_Factory
import com.brivobex.data.transaction.TransactionDataRepository_Factory
import com.brivobex.data.user.UserDataRepository_Factory
import com.brivobex.data.user.UserRepository
import com.brivobex.data.venue.VenueDataRepository_Factory
import com.brivobex.local.menu.MenuLocalSourceImpl_Factory
import com.brivobex.local.order.OrderLocalSourceImpl_Factory
import com.brivobex.local.orderparty.OrderPartyLocalSourceImpl_Factory
import com.brivobex.local.user.UserLocalSourceImpl_Factory
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory
import com.brivobex.remote.ApiClientImpl_Factory
import com.brivobex.remote.menu.MenuRemoteSourceImpl_Factory
import com.brivobex.remote.order.OrderRemoteSourceImpl_Factory
import com.brivobex.remote.orderparty.OrderPartyRemoteSourceImpl_Factory
import com.brivobex.remote.transaction.TransactionRemoteSourceImpl_Factory
import com.brivobex.remote.user.UserRemoteSourceImpl_Factory
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory
import domain.TransactionRequests
import domain.TransactionRequests.TransactionHistoryRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RepositoriesTest {

    private val graph = AppGraph()
    /**
     * Built on the graph's Retrofit, so every request goes through the graph's client and its
     * interceptors.
     */
    private val api = ApiClientImpl_Factory.newInstance(graph.retrofit)

    @Test
    fun theSignedInUserIsFetchedAndThenReadBackFromTheCache() {
        val users: UserRepository = UserDataRepository_Factory.newInstance(
            UserRemoteSourceImpl_Factory.newInstance(api.user()), UserLocalSourceImpl_Factory.newInstance()
        )
        // Sign-in comes after the repository is built; the requests made after it carry the
        // session.
        graph.signIn()

        // Refresh goes to the server and fills the cache that the Cached read below uses.
        assertEquals("demo@example.com", users.getCurrentUser(TransactionRequests.Refresh).blockingGet().email)
        graph.authenticator.logout().blockingAwait()
        // The cached user is still returned after logout.
        assertEquals("demo@example.com", users.getCurrentUser(TransactionRequests.Cached).blockingGet().email)
    }

    @Test
    fun nearbyVenuesAreFetchedFreshAndThenReadBackFromTheCache() {
        val venues = VenueDataRepository_Factory.newInstance(
            VenueRemoteSourceImpl_Factory.newInstance(api.venue()), VenueLocalSourceImpl_Factory.newInstance()
        )
        // Refresh fetches the venues near the given latitude and longitude, and the server returns
        // exactly these three, in this order.
        val nearby = venues.getNearbyVenues(TransactionRequests.Refresh, -33.884, 151.213).blockingGet()
        assertEquals(listOf("Morning Street Cafe", "Poke Corner", "Harbour Bean"), nearby.items.map { it.name })
        // The nearby fetch also fills the venue cache, since the cached page holds the same items.
        assertEquals(nearby.items, venues.getVenues(TransactionRequests.Cached).blockingGet().items)
    }

    @Test
    fun anOrderFromTheMenuIsPlacedAndShowsInTheHistory() {
        graph.signIn()
        // The !! fails the test at once if the server has no customer 1.
        Server.state.customer(1)!!.balance = 50.0
        val menus: MenuRepository = MenuDataRepository_Factory.newInstance(
            MenuLocalSourceImpl_Factory.newInstance(), MenuRemoteSourceImpl_Factory.newInstance(api.menu())
        )
        val menu = menus.getMenu(1).blockingFirst()
        // Picks the same item that AppGraph.placeOrder would.
        val item = menu.categories.flatMap { it.items }.first { it.status == "AVAILABLE" && it.optionGroups.isEmpty() }
        val orders = OrderDataRepository_Factory.newInstance(
            OrderLocalSourceImpl_Factory.newInstance(),
            OrderRemoteSourceImpl_Factory.newInstance(api.order(), graph.gson, graph.push)
        )
        val placed = orders.placeOrder(OrderEntity(menuItems = listOf(RefinedMenuItem(quantity = 1, item = item)), venueId = 1)).blockingGet()
        // The new order is the only active one.
        assertEquals(listOf(placed.order.id), orders.getActiveOrders().blockingGet().map { it.id })

        val history = TransactionDataRepository_Factory.newInstance(TransactionRemoteSourceImpl_Factory.newInstance(api.transactionHistory()))
        // The placed order is also the first entry of the transaction history.
        assertEquals(placed.order.id, history.getTransactionHistory(TransactionHistoryRequest.create()).blockingGet().items.first().id)
    }

    @Test
    fun anOrderPartyIsCreatedAndKeptUntilCleared() {
        graph.signIn()
        val parties = OrderPartyDataRepository_Factory.newInstance(
            OrderPartyRemoteSourceImpl_Factory.newInstance(api.orderParty()), OrderPartyLocalSourceImpl_Factory.newInstance()
        )
        val party = parties.createOrderParty(1).blockingGet()
        // Creating a party and caching it are separate calls, and the cached read below relies on
        // this one.
        parties.cacheOrderParty(party).blockingAwait()
        assertEquals(party.id, parties.getCachedOrderParty().blockingGet().id)

        parties.clearOrderParty().blockingAwait()
        // After clearing, the cached read completes empty instead of failing.
        parties.getCachedOrderParty().test().assertNoValues().assertComplete()
    }
}
