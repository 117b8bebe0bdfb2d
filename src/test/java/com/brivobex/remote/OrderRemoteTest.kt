/*
 * Covers ordering: pricing and recommendations, placing and paying, following status changes,
 * favourites, and refusals mapped to the app's exceptions. Orders are built from venue menus
 * fetched fresh each time, with chosen options set on a deep copy of each item. Status updates are
 * timed on RxJava's computation scheduler. One test therefore swaps in a TestScheduler, and the
 * @After hook restores the real schedulers for the next test.
 */
package com.brivobex.remote

import com.brivobex.data.AppGraph
import com.brivobex.data.deliveryaddress.entity.DeliveryAddressEntity
import com.brivobex.data.exception.InvalidMenuItemsException
import com.brivobex.data.exception.OutOfScheduleException
import com.brivobex.data.menu.entity.MenuRevision
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.payments.model.CreditCardEntity
import com.brivobex.remote.menu.MenuRemoteSourceImpl
import com.brivobex.remote.order.OrderRemoteSourceImpl
import gateway.GatewayType
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderRemoteTest {

    private val graph = AppGraph()
    private val api = ApiClientImpl_Factory.newInstance(graph.retrofit)
    private val orders = OrderRemoteSourceImpl(api.order(), graph.gson, Remotes.push)

    @After
    fun realTime() = RxJavaPlugins.reset()

    private fun menu(venueId: Int) =
        (MenuRemoteSourceImpl(api.menu()).fetchRevisedMenu(venueId).blockingFirst() as MenuRevision.RevisedMenuItem).menuEntity.flattenIntoMenuItems()

    /** The menu item with the named options chosen in their groups (in place of the defaults). */
    private fun item(venueId: Int, name: String, quantity: Int = 1, vararg picks: String) =
        RefinedMenuItem(quantity = quantity, item = menu(venueId).first { it.name == name }.deepCopy().apply {
            // For each pick, the first group holding an option of that name gets that option
            // selected and all its others cleared. A name found in no group throws
            // NoSuchElementException; a name found in several groups changes only the first.
            picks.forEach { pick -> optionGroups.first { group -> group.options.any { it.name == pick } }.options.forEach { it.isSelected = it.name == pick } }
        })

    /**
     * Two Large Oat Flat Whites and one Banana Bread at venue 1. The order is rebuilt on every
     * call, so no two calls share an entity.
     */
    private fun coffees() = OrderEntity(menuItems = listOf(item(1, "Flat White", 2, "Large", "Oat"), item(1, "Banana Bread")), venueId = 1)

    @Test
    fun checkoutTotalsComeFromTheMenuPricesWithTheChosenOptions() {
        val review = orders.reviewOrder(coffees()).blockingGet()
        assertEquals(BigDecimal("17.40"), review.subTotal)
        assertEquals(BigDecimal("17.40"), review.total)
        // The total equals the subtotal, so the tax figure is reported as part of the total rather
        // than added on top.
        assertEquals(BigDecimal("1.58"), review.tax)
        val recommended = orders.recommend(coffees()).blockingGet().map { it.id }
        // Recommendations come back as menu item ids in a fixed order.
        assertEquals(listOf(102, 103, 112), recommended)
    }

    @Test
    fun aPlacedOrderIsPaidByTheStoredCardAndFollowedUntilItIsReady() {
        graph.signIn()
        // Storing a card first lets the order be paid without setting a balance.
        Remotes.payments(api).addCard(CreditCardEntity(cardNo = "4111111111111111", expiry = "12/30", cvv = "123"), GatewayType.FatZebra).blockingGet()

        val placed = orders.placeOrder(coffees(), "no sugar", null).blockingGet()
        // The two counts differ by 2, matching the two Flat Whites rather than all three items.
        assertEquals(2, placed.future!!.count - placed.current!!.count)

        val clock = TestScheduler()
        // The handler must be installed before subscribeToOrderStatus builds its timers, because
        // RxJava looks up the computation scheduler when operators are assembled.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val statuses = orders.subscribeToOrderStatus(placed.order.id!!, null).test()
        // Each round waits up to 20 ms of real time for the HTTP answer, then moves virtual time
        // on by 2 s so the next timed step fires. Two hundred rounds cap this at 400 virtual
        // seconds and about 4 real seconds.
        repeat(200) { if (!statuses.awaitTerminalEvent(20, TimeUnit.MILLISECONDS)) clock.advanceTimeBy(2, TimeUnit.SECONDS) }
        statuses.assertComplete()
        assertEquals(listOf(OrderStatus.Pending::class, OrderStatus.Accepted::class, OrderStatus.Ready::class), statuses.values().map { it.orderStatus::class })
        // The Accepted update carries a 10-minute estimate.
        assertEquals(10, (statuses.values()[1].orderStatus as OrderStatus.Accepted).orderEta!!.etaInMinutes)

        assertEquals(listOf(placed.order.id), orders.fetchActiveOrders().blockingGet().map { it.id })
        // Collecting moves the order off the active list and onto the recent one, which keeps the
        // note given when it was placed.
        orders.collectOrder(placed.order.id!!).blockingAwait()
        assertTrue(orders.fetchActiveOrders().blockingGet().isEmpty())
        assertEquals("no sugar", orders.fetchRecentOrders().blockingGet().single().orderNote)
    }

    @Test
    fun aPastOrderIsKeptAsAFavourite() {
        graph.signIn()
        // A balance of 50.0 pays for the order, since no card is stored in this test.
        Server.state.customer(1)!!.balance = 50.0
        val id = orders.placeOrder(coffees(), null, null).blockingGet().order.id!!

        orders.favouriteOrder(id).blockingAwait()
        val favourite = orders.fetchFavouriteOrders().blockingGet().single()
        // The favourite lists one entry per unit, so quantity 2 shows as two Flat Whites. Each
        // entry keeps the chosen options in place of the defaults.
        assertEquals(listOf("Flat White", "Flat White", "Banana Bread"), favourite.items.map { it.name })
        assertEquals(listOf("Large", "Oat"), favourite.items[0].options!!.map { it.name })
        orders.unfavouriteOrder(id).blockingAwait()
        assertTrue(orders.fetchFavouriteOrders().blockingGet().isEmpty())
    }

    @Test
    fun refusedOrdersBecomeTheAppsExceptions() {
        graph.signIn()
        val soldOut = OrderEntity(menuItems = listOf(item(1, "Lemon Tart")), venueId = 1)
        // The sold-out item comes back in invalidItems with its id, both when the order is priced
        // and when it is placed.
        orders.reviewOrder(soldOut).test().await().assertError { it is InvalidMenuItemsException && it.invalidItems!!.single().id == 113 }
        orders.placeOrder(soldOut, null, null).test().await().assertError { it is InvalidMenuItemsException }

        val closed = OrderEntity(menuItems = listOf(item(4, "Margherita")), venueId = 4)
        // Venue 4's item is outside its schedule, and its id is reported in outOfScheduleIds.
        orders.placeOrder(closed, null, null).test().await().assertError { it is OutOfScheduleException && it.outOfScheduleIds == listOf(401) }

        val delivery = coffees().apply {
            serviceType = "delivery"
            deliveryAddress = DeliveryAddressEntity(address1 = "1 Harris St", address2 = "", suburb = "Ultimo", postcode = "2007", state = "NSW")
        }
        // The address that the account test stored is refused here as a delivery suburb for an
        // order at venue 1.
        orders.placeOrder(delivery, null, null).test().await().assertError { it.message == "Delivery address suburb is invalid, please try again." }
        // With no card stored and the balance left as seeded, the otherwise valid order is refused
        // for funds. The three cases above fail on their own grounds instead.
        orders.placeOrder(coffees(), null, null).test().await()
            .assertError { it.message == "Your balance is too low for this order, please top up or add a card." }
    }
}
