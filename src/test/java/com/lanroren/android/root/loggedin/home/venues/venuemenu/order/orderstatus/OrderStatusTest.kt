package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus

import core.CoreDependencies
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import app.ads.home.MutableAdsStream
import app.menu.order.MenuOrderSubject
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.OrderDataRepository_Factory
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.orderparty.OrderPartyDataRepository_Factory
import com.brivobex.local.order.OrderLocalSourceImpl_Factory
import com.brivobex.local.orderparty.OrderPartyLocalSourceImpl_Factory
import com.brivobex.remote.menu.MenuRemoteSourceImpl
import com.brivobex.data.menu.entity.MenuRevision
import com.brivobex.remote.order.OrderRemoteSourceImpl_Factory
import com.brivobex.remote.orderparty.OrderPartyRemoteSourceImpl_Factory
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.util.views.FullScreenView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Server
import userstatus.MutableUserStatusStream
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderStatusTest {

    private class Overlay(host: ScreenHost) : FrameLayout(host.activity), FullScreenView

    private val host = ScreenHost()
    private val api = host.apiClient
    private val orders = OrderDataRepository_Factory.newInstance(
        OrderLocalSourceImpl_Factory.newInstance(),
        OrderRemoteSourceImpl_Factory.newInstance(api.order(), host.graph.gson, host.graph.push)
    )
    private val activeOrders = OrderStatusInteractor(orders)
    private var orderDone = 0

    private val builder = OrderStatusViewBuilder(object : OrderStatusViewBuilder.OrderStatusDependencies, CoreDependencies by host.core {
        private val venue = VenueRemoteSourceImpl(api.venue()).fetchVenue(1).blockingGet()
        override val navigator = host.events
        override fun venue() = venue
        override val userStatusStream = MutableUserStatusStream()
        override val adsStream = MutableAdsStream()
        override val menuStream = MenuOrderSubject()
        override val helpDependencies = object : OrderStatusScreenInteractor.Listener {
            override fun attachScope(orderStatusScope: OrderStatusScope) {}
            override fun navigateBack() = true
            override fun onDetached() {}
            override fun onBack(fromOrderParty: Boolean) {}
            override fun onDone() { orderDone++ }
            override fun onOrderAccepted() {}
        }
        override val fullScreenView = Overlay(host)
        override val ordersRepository = orders
        override val orderStatusInteractor = activeOrders
        override val orderPartyInteractor = OrderPartyInteractor(OrderPartyDataRepository_Factory.newInstance(
            OrderPartyRemoteSourceImpl_Factory.newInstance(api.orderParty()), OrderPartyLocalSourceImpl_Factory.newInstance()
        ))
        override val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(host.activity)
        override val appCompatActivity = host.activity
        override val httpClient = api
    })

    @After
    fun stop() {
        RxJavaPlugins.reset()
        Server.stop()
    }

    @Test
    fun anOrderIsFollowedUntilItIsReadyAndThenCollected() {
        host.graph.signIn()
        Server.state.customer(1)!!.balance = 50.0
        val menu = (MenuRemoteSourceImpl(api.menu()).fetchRevisedMenu(1).blockingFirst() as MenuRevision.RevisedMenuItem).menuEntity
        val item = menu.categories.flatMap { it.items }.first { it.status == "AVAILABLE" && it.optionGroups.isEmpty() }
        val placed = orders.placeOrder(OrderEntity(menuItems = listOf(RefinedMenuItem(quantity = 1, item = item)), venueId = 1)).blockingGet()
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val activeOrder = ActiveOrder(placed, VenueRemoteSourceImpl(api.venue()).fetchVenue(1).blockingGet())
        // The order screen adds the submitted order to the active orders before showing its status.
        activeOrders.addActiveOrder(activeOrder)

        val router = host.show(builder.create(host.container, activeOrder, fromFavourites = false, isCurrentOrder = true))
        val panel = router.view.binding.include
        host.idle { panel.messageText.text == "Order received" }
        assertEquals("Order received", panel.messageText.text)
        assertFalse(router.view.binding.motionLayout.isVisible)

        // The server moves the order on one step per status poll: accepted, then ready.
        repeat(10) {
            if (panel.titleText.text != "Your order is ready.") {
                clock.advanceTimeBy(2, TimeUnit.SECONDS)
                host.idle { panel.titleText.text == "Your order is ready." }
            }
        }
        assertEquals("Your order is ready.", panel.titleText.text)
        assertTrue(router.view.binding.motionLayout.isVisible)

        // Swiping the collect bar to its end; the ETA is still ahead, so the app asks first.
        val swipe = MotionLayout::class.java.getDeclaredField("mTransitionListener").apply { isAccessible = true }
            .get(router.view.binding.motionLayout) as MotionLayout.TransitionListener
        swipe.onTransitionCompleted(router.view.binding.motionLayout, R.id.motionLayout)
        host.idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.primary_button)!!.performClick()
        host.idle { Server.state.orders[activeOrder.orderId]!!.collected }

        assertEquals("Collected", router.view.binding.titleText.text)
        assertTrue(Server.state.orders[activeOrder.orderId]!!.collected)
    }
}
