/*
 * Builds the home screen alone through HomeScreenBuilder with hand-made dependencies, and checks
 * search, the minimized active order, the offline state and email verification. @Before signs in,
 * sets up Cloudinary, publishes the current user and turns location on. It also saves Surry Hills
 * on the device. Each test then calls showHome, which attaches the router and by default reports
 * the network as available. Assertions read the texts shown in fullScreen. Server state is changed
 * directly before showHome when a test needs it.
 */
package com.lanroren.android.root.loggedin.home

import core.CoreDependencies
import android.Manifest
import android.os.Looper
import android.app.Application
import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.children
import app.ads.home.MutableAdsStream
import app.payments.sources.PaymentSourcesRelay
import com.brivobex.data.location.LocationDataRepository_Factory
import com.brivobex.data.location.LocationUpdate.Location
import com.brivobex.data.order.OrderDataRepository_Factory
import com.brivobex.data.orderparty.OrderPartyDataRepository_Factory
import com.google.android.gms.wallet.Wallet
import com.brivobex.data.user.UserDataRepository_Factory
import com.brivobex.data.user.UserRepository
import com.brivobex.local.location.LocationLocalSourceImpl_Factory
import com.brivobex.local.order.OrderLocalSourceImpl_Factory
import com.brivobex.local.orderparty.OrderPartyLocalSourceImpl_Factory
import com.brivobex.local.user.UserLocalSourceImpl_Factory
import com.brivobex.remote.LocationInterceptor_Factory
import com.brivobex.remote.order.OrderRemoteSourceImpl_Factory
import com.brivobex.remote.orderparty.OrderPartyRemoteSourceImpl_Factory
import com.brivobex.remote.user.UserRemoteSourceImpl_Factory
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.util.views.FullScreenView
import com.uber.rib.core.RouterHelper
import com.cloudinary.android.MediaManager
import com.lanroren.android.AppStart
import com.brivobex.data.menu.MenuDataRepository_Factory
import com.brivobex.data.menu.MenuRepository
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.local.menu.MenuLocalSourceImpl_Factory
import com.brivobex.remote.menu.MenuRemoteSourceImpl_Factory
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import com.lanroren.android.root.loggedin.home.minimizedorderstatus.MinimizedOrderStatusView
import favourites.FavouritesStream
import location.HistoryHelpComponentProvider
import login.LoginRequestStream
import loyalty.LoyaltyStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetwork
import server.Server
import userstatus.MutableUserStatusStream
import userstatus.UserStatus
import domain.TransactionRequests

/**
 * The home as the logged-in shell builds it (HomeScreenBuilder and its component, with its venues,
 * carousels, ads, search and minimized order status children) against the replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w400dp-h6000dp")
class HomeTest {

    /** The logged-in screen's full-screen container that the home and its overlays live in. */
    class FullScreen(context: Context) : FrameLayout(context), FullScreenView

    /**
     * Shared with every dependency below. Its container holds fullScreen once showHome runs.
     */
    private val host = ScreenHost()
    private val fullScreen = FullScreen(host.activity)
    /**
     * The user location source handed to the home as userLocationStream, built on a
     * LocationInterceptor and the host activity.
     */
    private val userLocation = HistoryHelpComponentProvider(LocationInterceptor_Factory.newInstance(), host.activity)
    /**
     * One order repository shared by orderRepository, OrderStatusInteractor and the active-order
     * test, so an order cached there is the one the home reads.
     */
    private val orders = OrderDataRepository_Factory.newInstance(
        OrderLocalSourceImpl_Factory.newInstance(),
        OrderRemoteSourceImpl_Factory.newInstance(host.apiClient.order(), host.graph.gson, host.graph.push)
    )
    /**
     * One party repository shared by orderPartyRepository and the OrderPartyInteractor.
     */
    private val parties = OrderPartyDataRepository_Factory.newInstance(
        OrderPartyRemoteSourceImpl_Factory.newInstance(host.apiClient.orderParty()), OrderPartyLocalSourceImpl_Factory.newInstance()
    )
    /**
     * The same ads stream is given as both adsStream and mutableAdsStream.
     */
    private val ads = MutableAdsStream()
    private val userStatus = MutableUserStatusStream()

    /**
     * Unlike function overrides, these vals are set once when the object is created, so the home
     * sees the same instance each time it reads one. CoreDependencies is delegated to host.core.
     */
    private val dependencies = object : HomeScreenBuilder.HomeDependencies, CoreDependencies by host.core {
        override val userStatusStream = userStatus
        override val stateRelay = host.stateRelay
        override val fullScreenView = fullScreen
        override val loginRequestStream = LoginRequestStream()
        override val adsStream = ads
        // Uses the host graph's push provider, the same one the order remote source was given.
        override val pushTokenProvider = host.graph.push
        override val paymentSourcesRelay = PaymentSourcesRelay()
        override val apiClient = host.apiClient
        override val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(host.activity)
        override val androidEventsService = host.events
        override val favouritesStream = FavouritesStream()
        // Also used by @Before and the email test to fetch the current user directly.
        override val userRepository: UserRepository = UserDataRepository_Factory.newInstance(
            UserRemoteSourceImpl_Factory.newInstance(host.apiClient.user()), UserLocalSourceImpl_Factory.newInstance()
        )
        override val userLocationStream = userLocation
        override val loyaltyStream = LoyaltyStream()
        // Messages the home asks to display are dropped.
        override val homeListener = object : HomeInteractor.HomeListener {
            override fun displayMessage(message: String) = Unit
        }
        override val orderRepository = orders
        override val orderPartyRepository = parties
        override val orderPartyInteractor = OrderPartyInteractor(parties)
        override val orderStatusInteractor = OrderStatusInteractor(orders)
        override val mutableAdsStream = ads
        override fun googlePayCheckout() =
            wallet.GooglePayCheckout(Wallet.getPaymentsClient(host.activity, Wallet.WalletOptions.Builder().build()), host.activity)
        override fun mobileVerificationRequestStream() = verification.MobileVerificationRequestStream()
        override fun retrieveLoyaltyStream() = retrieval.RetrieveLoyaltyStream()
        override fun appCompatActivity() = host.activity
    }

    /**
     * The order matters: sign-in comes first so the user fetch succeeds. Permission and
     * location-enabled are set before any screen is built. The saved Surry Hills location is
     * written before showHome, so the home starts from it.
     */
    @Before
    fun signInWithLocationOn() {
        host.graph.signIn()
        // The application sets up Cloudinary, which builds the venues' image addresses, at start.
        if (runCatching { MediaManager.get() }.isFailure) {
            MediaManager.init(host.activity.application, mapOf("cloud_name" to "demo"))
        }
        // Refresh has getCurrentUser ask again, and blockingGet waits so the status is LoggedIn
        // before the test body runs.
        userStatus.setStatus(UserStatus.LoggedIn(dependencies.userRepository.getCurrentUser(TransactionRequests.Refresh).blockingGet()))
        shadowOf(host.activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(host.activity.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        // The place chosen before, kept on the device: the home starts from it.
        LocationDataRepository_Factory.newInstance(LocationLocalSourceImpl_Factory.newInstance())
            .saveLocation(Location(-33.883, 151.213, "Surry Hills")).blockingGet()
    }

    @After
    fun stop() {
        // What the screens still have queued runs while Cloudinary is there, not in the next test.
        shadowOf(Looper.getMainLooper()).idle()
        AppStart.stop()
    }

    /**
     * Order: fullScreen goes into the host container, the router is built on it, its view is
     * added, then it is attached. The network is reported only after attach, because network()
     * reaches only callbacks already registered with the shadow ConnectivityManager. Passing
     * online = false skips that report.
     */
    private fun showHome(online: Boolean = true): HomeRouter {
        host.container.addView(fullScreen)
        val router = HomeScreenBuilder(dependencies).buildScreen(fullScreen)
        fullScreen.addView(router.view)
        RouterHelper.attach(router)
        if (online) network(available = true)
        return router
    }

    /** The connectivity service tells the home that the network came or went. */
    private fun network(available: Boolean) =
        shadowOf(host.activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach {
            // The same network id 1 is used for both available and lost.
            if (available) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1))
        }

    /**
     * True only when every given text is among those shown in fullScreen.
     */
    private fun shows(vararg texts: String) = shownTexts(fullScreen).let { shown -> texts.all { it in shown } }

    @Test
    fun searchFindsVenuesByNameAndByMenuItemAndSaysWhenNothingMatches() {
        showHome()
        // Waits for the nearby list before using the search bar.
        host.idle { shows("Top places nearby") }

        // The search bar opens search with the trends and cuisines from the server.
        host.find<View>(R.id.subtitleView).performClick()
        host.idle { shows("Trending searches", "Cuisines") }
        // Trending terms and cuisines from the server must all be shown.
        assertTrue(listOf("Iced coffee", "Poke", "Pizza", "Japanese").all { it in shownTexts(fullScreen) })

        val input = host.find<EditText>(R.id.search_view_input)
        input.setText("Poke")
        host.idle { shows("All places", "On the menu") }
        // The venue names shown may appear more than once, so the check is that there is at least
        // one and every one is Poke Corner.
        val byName = shownTexts(fullScreen).filter { it in VENUES }
        assertTrue(byName.toString(), byName.isNotEmpty() && byName.all { it == "Poke Corner" })

        // A menu item's name finds the venues whose menus hold it, under "On the menu" only.
        input.setText("Latte")
        // The two searches answer separately, so the screen is read once both have.
        host.idle { shows("On the menu", "Harbour Bean", "Morning Street Cafe") && "All places" !in shownTexts(fullScreen) }
        // "All places" is checked again after the wait, so the test fails here rather than timing
        // out silently.
        assertTrue("All places" !in shownTexts(fullScreen))

        input.setText("Nothing like this")
        // A query that matches nothing must show the no-results text and no venue names.
        host.idle { shows(host.activity.getString(R.string.search_no_results)) }
        assertTrue(shownTexts(fullScreen).none { it in VENUES })
    }

    @Test
    fun anActiveOrderShowsMinimizedWithItsVenueAndStatus() {
        // Gives customer 1 a balance before the order is placed on the server.
        Server.state.customer(1)!!.balance = 50.0
        val menus: MenuRepository = MenuDataRepository_Factory.newInstance(
            MenuLocalSourceImpl_Factory.newInstance(), MenuRemoteSourceImpl_Factory.newInstance(host.apiClient.menu())
        )
        val menu = menus.getMenu(1).blockingFirst()
        // Takes the first item that is AVAILABLE and has no option groups, so it can be ordered at
        // quantity 1 with no choices.
        val item = menu.categories.flatMap { it.items }.first { it.status == "AVAILABLE" && it.optionGroups.isEmpty() }
        // The order is placed for venue 1 through the shared repository, and blockingGet returns
        // it once the server accepts it.
        val placed = orders.placeOrder(OrderEntity(menuItems = listOf(RefinedMenuItem(quantity = 1, item = item)), venueId = 1)).blockingGet()
        // Venue 1 is fetched to pair with the order. The later assertion expects its name to be
        // Harbour Bean.
        val venue = VenueRemoteSourceImpl(host.apiClient.venue()).fetchVenue(1).blockingGet()
        // The order placed on this device is kept as the active one, as the order screen keeps it.
        orders.cacheActiveOrder(ActiveOrder(placed, venue)).blockingAwait()

        showHome()
        // Any of these three statuses passes, since the order may have moved on by the time the
        // screen reads it.
        val statuses = listOf(R.string.order_status_pending, R.string.order_status_accepted, R.string.order_status_ready_collection)
            .map { host.activity.getString(it) }
        // minimized() may be null until the view shows, so the wait treats null as not yet.
        host.idle { minimized()?.let(::shownTexts)?.any { it in statuses } == true }

        val shown = shownTexts(minimized()!!)
        assertTrue(shown.toString(), "Harbour Bean" in shown && shown.any { it in statuses })
    }

    @Test
    fun offlineTheHomeSaysSoInsteadOfTheListAndLoadsItWhenTheNetworkReturns() {
        // No network report is sent, so the home must show its no-internet title and no venue
        // names.
        showHome(online = false)
        val noInternet = host.activity.getString(R.string.home_no_internet_title)
        host.idle { shows(noInternet) }
        assertTrue(shownTexts(fullScreen).none { it in VENUES })

        // Reporting the network available must replace the no-internet title with the list.
        network(available = true)
        host.idle { shows("Top places nearby") }
        assertTrue(noInternet !in shownTexts(fullScreen))
    }

    @Test
    fun anUnverifiedEmailIsAskedForAndTheConfirmationIsSentOnRequest() {
        // Removes the verified flag on the server. The user is then fetched again with Refresh and
        // published, because @Before already published the verified user.
        Server.state.customer(1)!!.flags -= "EMAIL_VERIFIED"
        userStatus.setStatus(UserStatus.LoggedIn(dependencies.userRepository.getCurrentUser(TransactionRequests.Refresh).blockingGet()))
        showHome()
        // The verification prompt and the sent message are both read inside the collapsing header.
        val header = host.find<View>(R.id.collapsingHeader)
        val needed = host.activity.getString(R.string.home_email_verification_needed)
        host.idle { needed in shownTexts(header) }
        assertTrue(shownTexts(header).toString(), needed in shownTexts(header))

        // Clicking the label asks for the confirmation. The header must then say it was sent.
        header.findViewById<View>(R.id.label_text)!!.performClick()
        val sent = host.activity.getString(R.string.email_confirmation_sent)
        host.idle { sent in shownTexts(header) }
        assertTrue(shownTexts(header).toString(), sent in shownTexts(header))
        // The server's outbox must hold exactly one mail, to the demo address, with that subject.
        assertEquals(listOf("demo@example.com" to "Confirm your email"), Server.state.outbox.map { it.to to it.subject })
    }

    /**
     * The first visible MinimizedOrderStatusView in the minimized orders container. It is null
     * when the container is missing or none is visible.
     */
    private fun minimized(): View? = fullScreen.findViewById<ViewGroup>(R.id.home_rib_minimized_orders_container)
        ?.children?.firstOrNull { it is MinimizedOrderStatusView && it.visibility == View.VISIBLE }

    companion object {
        /**
         * The venue names used to spot venues among shown texts.
         */
        val VENUES = setOf("Harbour Bean", "Poke Corner", "Morning Street Cafe", "Night Slice")
    }
}
