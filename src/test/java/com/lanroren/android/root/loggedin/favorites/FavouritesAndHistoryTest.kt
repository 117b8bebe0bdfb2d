/*
 * Checks that favouriting a venue or an order from the favourites screen changes the customer's
 * favourites on the in-process Server, and that a second identical request removes them again. The
 * test signs in and builds the screen, then pushes events into the shared FavouritesStream. Each
 * assertion reads Server.state after host.idle has been given the matching server condition. The
 * screen's dependencies come from host.core plus fields of this class, so the test and the screen
 * share the same streams and repositories. Each test must call signIn before favouritesScreen, so
 * the screen starts with a logged-in status.
 */
package com.lanroren.android.root.loggedin.favorites

import core.CoreDependencies
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.ads.home.MutableAdsStream
import app.payments.sources.PaymentSourcesRelay
import com.brivobex.data.order.OrderDataRepository_Factory
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.local.order.OrderLocalSourceImpl_Factory
import com.brivobex.remote.PushTokenProvider
import com.brivobex.data.orderparty.OrderPartyDataRepository_Factory
import com.brivobex.local.orderparty.OrderPartyLocalSourceImpl_Factory
import com.brivobex.remote.orderparty.OrderPartyRemoteSourceImpl_Factory
import com.google.android.gms.wallet.Wallet
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.brivobex.remote.order.OrderRemoteSourceImpl_Factory
import com.brivobex.remote.user.UserRemoteSourceImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.util.views.FullScreenView
import favourites.FavouritesStream
import login.LoginRequestStream
import loyalty.LoyaltyStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import userstatus.MutableUserStatusStream
import userstatus.UserStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavouritesAndHistoryTest {

    /**
     * Only a FrameLayout marked as FullScreenView, so the builder has a full-screen view to draw
     * into.
     */
    class Screen(context: Context) : FrameLayout(context), FullScreenView

    private val host = ScreenHost()
    /**
     * Attached to host.container as soon as the test instance is built, before any screen is
     * built.
     */
    private val screen = Screen(host.activity).also { host.container.addView(it) }
    /**
     * The test's handle on favourites: the screen reads this same instance through
     * favouritesStream(), and the test emits into it.
     */
    private val favourites = FavouritesStream()
    private val status = MutableUserStatusStream()
    /**
     * The order repository is put together straight from the factories' newInstance, with the
     * remote side on host.apiClient and the host graph's gson and push. It is shared by
     * orderRepository() and every OrderStatusInteractor created.
     */
    private val orders = OrderDataRepository_Factory.newInstance(
        OrderLocalSourceImpl_Factory.newInstance(),
        OrderRemoteSourceImpl_Factory.newInstance(host.apiClient.order(), host.graph.gson, host.graph.push)
    )
    /**
     * A push token provider whose token and channel are both null, handed to the screen as
     * pushTokenProvider.
     */
    private val push = object : PushTokenProvider {
        override fun getPushToken(): String? = null
        override fun getChannelId(): String? = null
    }
    private val ads = MutableAdsStream()
    /**
     * One party repository serves both orderPartyRepository() and the single OrderPartyInteractor
     * below, so both read the same local source.
     */
    private val partyRepository = OrderPartyDataRepository_Factory.newInstance(
        OrderPartyRemoteSourceImpl_Factory.newInstance(host.apiClient.orderParty()), OrderPartyLocalSourceImpl_Factory.newInstance())
    private val parties = OrderPartyInteractor(partyRepository)

    /**
     * Stops the app set up during the test, so the next test starts fresh.
     */
    @After
    fun stop() = com.lanroren.android.AppStart.stop()

    /**
     * Signs the demo user in on the graph, gives customer 1 a server balance and publishes
     * LoggedIn with the user fetched afterwards, so the fetch sees the change.
     */
    private fun signIn() {
        // runCatching lets signIn go on when init throws, for example when MediaManager is already
        // set up in this process.
        runCatching { com.cloudinary.android.MediaManager.init(host.activity, mapOf("cloud_name" to "demo")) }
        host.graph.signIn()
        Server.state.customer(1)!!.balance = 50.0
        // blockingGet waits for the user request to finish, so the status is set before the test
        // goes on.
        status.setStatus(UserStatus.LoggedIn(UserRemoteSourceImpl(host.apiClient.user()).getCurrentUser().blockingGet()))
    }

    /**
     * Builds the favourites router and shows it. CoreDependencies is delegated to host.core, and
     * the remaining members are overridden. Functions that construct in their body (login request,
     * payment sources, loyalty, order status, Google Pay, verification, retrieval) return a new
     * object on each call. Only the fields status, favourites, orders, parties, ads and push are
     * shared with the test.
     */
    private fun favouritesScreen() = FavoritesBuilder(object : FavoritesBuilder.FavoritesDependencies, CoreDependencies by host.core {
        override fun userStatusStream() = status
        override fun stateRelay() = host.stateRelay
        override val fullScreenView = screen
        override fun loginRequestStream() = LoginRequestStream()
        override fun adsStream() = ads
        override val pushTokenProvider = push
        override fun paymentSourcesRelay() = PaymentSourcesRelay()
        override fun favouritesStream() = favourites
        override fun loyaltyStream() = LoyaltyStream()
        override fun apiClient() = host.apiClient
        override fun orderRepository() = orders
        override fun firebaseAnalytics() = FirebaseAnalytics.getInstance(host.activity)
        // A listener whose onDismiss does nothing, so dismissing the screen has no effect on the
        // test.
        override val favoritesListener = object : FavoritesInteractor.Listener { override fun onDismiss() {} }
        override fun orderPartyInteractor() = parties
        override fun orderPartyRepository() = partyRepository
        override fun orderStatusInteractor() = OrderStatusInteractor(orders)
        override fun googlePayCheckout() =
            wallet.GooglePayCheckout(Wallet.getPaymentsClient(host.activity, Wallet.WalletOptions.Builder().build()), host.activity)
        override fun mobileVerificationRequestStream() = verification.MobileVerificationRequestStream()
        override fun retrieveLoyaltyStream() = retrieval.RetrieveLoyaltyStream()
        override fun appCompatActivity() = host.activity
    }).buildRouter(host.container).also { host.show(it) }

    @Test
    fun aVenueIsFavouritedAndUnfavourited() {
        signIn()
        favouritesScreen()
        // Id 1 is the venue whose id the server is expected to store.
        val venue = VenueEntity(id = 1)

        // The first favouriteVenue call for the venue is expected to add id 1 to customer 1's
        // favourites.
        favourites.favouriteVenue(venue)
        host.idle { Server.state.customer(1)!!.favouriteVenues.isNotEmpty() }
        // favouriteVenues holds venue ids, so it must be exactly {1}.
        assertEquals(setOf(1), Server.state.customer(1)!!.favouriteVenues)

        // The same call again is expected to remove the venue, leaving the set empty.
        favourites.favouriteVenue(venue)
        host.idle { Server.state.customer(1)!!.favouriteVenues.isEmpty() }
        assertTrue(Server.state.customer(1)!!.favouriteVenues.isEmpty())
    }

    @Test
    fun anOrderIsFavouritedAndUnfavourited() {
        signIn()
        // The order is placed before the screen is built, so the screen starts with it in the
        // customer's history.
        val id = host.graph.placeOrder()
        favouritesScreen()

        // The test expects the first emission for this id to add the order to favouriteOrders on
        // the server.
        favourites.emitFavouriteRemoved(id)
        host.idle { Server.state.customer(1)!!.favouriteOrders.isNotEmpty() }
        assertEquals(setOf(id), Server.state.customer(1)!!.favouriteOrders)
        // Waits for R.id.rightContainer to be in the activity before the second emission.
        host.idle { host.activity.findViewById<View>(R.id.rightContainer) != null }

        // A second emission for the same id is expected to empty favouriteOrders again.
        favourites.emitFavouriteRemoved(id)
        host.idle { Server.state.customer(1)!!.favouriteOrders.isEmpty() }
        assertTrue(Server.state.customer(1)!!.favouriteOrders.isEmpty())
    }
}
