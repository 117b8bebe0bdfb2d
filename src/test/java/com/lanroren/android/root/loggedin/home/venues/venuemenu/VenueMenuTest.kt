/*
 * Builds a venue's menu screen through VenueMenuBuilder outside the app's shell, with every
 * dependency supplied here, and checks that its list shows the venue and the categories the server
 * returns. ScreenHost gives the activity, the container, the API client and the core dependencies;
 * the order and group-order repositories are built from their generated factories over local and
 * remote sources on that client. The test loads the server's config, fetches venue 1 through a
 * venue repository, shows the builder's router in the host's container, and waits for the list to
 * fill.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu

import core.CoreDependencies
import com.lanroren.android.root.loggedin.texts
import ads.AdsStream
import app.ads.home.MutableAdsStream
import app.payments.sources.PaymentSourcesRelay
import com.brivobex.data.order.OrderDataRepository_Factory
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.orderparty.OrderPartyDataRepository_Factory
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.venue.VenueDataRepository_Factory
import com.brivobex.local.order.OrderLocalSourceImpl_Factory
import com.brivobex.local.orderparty.OrderPartyLocalSourceImpl_Factory
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.order.OrderRemoteSourceImpl_Factory
import com.brivobex.remote.orderparty.OrderPartyRemoteSourceImpl_Factory
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory
import com.google.android.gms.wallet.Wallet
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.util.views.FullScreenView
import androidx.recyclerview.widget.RecyclerView
import favourites.FavouritesStream
import login.LoginRequestStream
import loyalty.LoyaltyStream
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrieval.RetrieveLoyaltyStream
import server.Server
import userstatus.MutableUserStatusStream
import verification.MobileVerificationRequestStream
import wallet.GooglePayCheckout

/**
 * A venue's menu, opened through the venue menu builder: the venue's menu comes from the server
 * and the venue is listed with the menu's categories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VenueMenuTest {

    /**
     * Everything else is built from this host, so it must exist first.
     */
    private val host = ScreenHost()
    /**
     * Local source first, remote second: the reverse of the group-order repository's argument
     * order below.
     */
    private val orders = OrderDataRepository_Factory.newInstance(
        OrderLocalSourceImpl_Factory.newInstance(),
        OrderRemoteSourceImpl_Factory.newInstance(host.apiClient.order(), host.graph.gson, host.graph.push)
    )
    private val parties = OrderPartyDataRepository_Factory.newInstance(
        OrderPartyRemoteSourceImpl_Factory.newInstance(host.apiClient.orderParty()), OrderPartyLocalSourceImpl_Factory.newInstance()
    )

    /**
     * A plain frame layout marked as FullScreenView, handed to the builder as the full-screen
     * layer.
     */
    private class FullScreen(host: ScreenHost) : android.widget.FrameLayout(host.activity), FullScreenView

    private val fullScreen = FullScreen(host)

    /**
     * The object takes every CoreDependencies member from host.core by delegation and overrides
     * the rest; the streams and relays here are made new on each call, so two parts asking for one
     * get different instances, while the repositories and the host's relays are shared.
     */
    private val builder = VenueMenuBuilder(object : VenueMenuBuilder.Dependencies, CoreDependencies by host.core {
        override fun fullScreenView(): FullScreenView = fullScreen
        override fun loginRequestStream() = LoginRequestStream()
        override fun adsStream(): AdsStream = MutableAdsStream()
        // The listener does nothing; handleBackPress returning false means back is not handled
        // here.
        override fun venueMenuListener() = object : VenueMenuFragment.VenueMenuListener {
            override fun onBack(isFromActiveOrderButton: Boolean, order: GroupOrderEntity?) {}
            override fun handleBackPress() = false
            override fun onFavouriteOrder(order: FavouriteOrderEntity) {}
        }
        override fun stateRelay() = host.stateRelay
        override fun userStatusStream() = MutableUserStatusStream()
        override fun pushTokenProvider() = host.graph.push
        override fun paymentSourcesRelay() = PaymentSourcesRelay()
        override fun favouritesStream() = FavouritesStream()
        override fun loyaltyStream() = LoyaltyStream()
        override fun apiClient() = host.apiClient
        override fun orderRepository() = orders
        override fun firebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(host.activity)
        override fun orderPartyInteractor() = OrderPartyInteractor(parties)
        override fun orderPartyRepository() = parties
        override fun orderStatusInteractor() = OrderStatusInteractor(orders)
        override fun googlePayCheckout() =
            GooglePayCheckout(Wallet.getPaymentsClient(host.activity, Wallet.WalletOptions.Builder().build()), host.activity)
        override fun mobileVerificationRequestStream() = MobileVerificationRequestStream()
        override fun retrieveLoyaltyStream() = RetrieveLoyaltyStream()
        override fun appCompatActivity() = host.activity
    })

    @After
    fun stop() = Server.stop()

    @Test
    fun theMenuListsTheVenueAndItsCategories() {
        host.loadConfig()
        // blockingGet waits for the venue on the test's thread.
        val venue = VenueDataRepository_Factory.newInstance(
            VenueRemoteSourceImpl_Factory.newInstance(host.apiClient.venue()), VenueLocalSourceImpl_Factory.newInstance()
        ).getVenue(1).blockingGet()
        host.show(builder.buildRouter(host.container, venue))

        val list = host.find<RecyclerView>(R.id.venue_list)
        // The list is measured and laid out at 1080 by 1920 inside the predicate, so each check
        // sees rows for the latest data; the wait ends once Coffee shows.
        host.idle { texts(list.also { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }).contains("Coffee") }
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Harbour Bean", "Coffee", "Food")))
    }

}
