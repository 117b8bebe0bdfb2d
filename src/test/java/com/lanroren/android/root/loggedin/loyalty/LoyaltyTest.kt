/*
 * Builds the loyalty screen by hand from ScreenHost's core, with real order and party repositories
 * over the host's API client, and runs it against the in-process server. QR codes are submitted
 * and redeemed through the interactor's loyalty repository rather than the camera, and
 * retrieve.refresh() reloads the cards. Cards are read in two ways: as venue names from the Epoxy
 * models, and as texts of rows bound by a forced layout. Stamps and free items for customer 1 are
 * then checked in Server.state.
 */
package com.lanroren.android.root.loggedin.loyalty

import core.CoreDependencies
import com.lanroren.android.root.loggedin.texts
import com.lanroren.android.root.loggedin.find
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads.home.MutableAdsStream
import app.payments.sources.PaymentSourcesRelay
import com.brivobex.data.order.OrderDataRepository_Factory
import com.brivobex.data.orderparty.OrderPartyDataRepository_Factory
import com.brivobex.local.order.OrderLocalSourceImpl_Factory
import com.brivobex.local.orderparty.OrderPartyLocalSourceImpl_Factory
import com.brivobex.remote.order.OrderRemoteSourceImpl_Factory
import com.brivobex.remote.orderparty.OrderPartyRemoteSourceImpl_Factory
import com.google.android.gms.wallet.Wallet
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import verification.MobileVerificationRequestStream
import wallet.GooglePayCheckout
import android.widget.FrameLayout
import com.airbnb.epoxy.EpoxyControllerAdapter
import app.loyalty.LoyaltyCardModel_
import com.brivobex.data.user.UserDataRepository_Factory
import com.brivobex.local.user.UserLocalSourceImpl_Factory
import com.brivobex.remote.user.UserRemoteSourceImpl_Factory
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.loyalty.sortsettingselector.SortSettingSelectorView
import com.lanroren.android.root.loggedin.loyalty.venueloyalty.VenueLoyaltyView
import com.lanroren.android.util.views.FullScreenView
import domain.TransactionRequests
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
import retrieval.RetrieveLoyaltyStream
import server.Server
import userstatus.MutableUserStatusStream
import userstatus.UserStatus

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoyaltyTest {

    private val host = ScreenHost()
    private val userStatus = MutableUserStatusStream()
    private val retrieve = RetrieveLoyaltyStream()
    /**
     * Attached to the host at construction; the sort selector opens inside it, and so does the
     * venue menu when a card is tapped.
     */
    private val fullScreen = object : FrameLayout(host.activity), FullScreenView {}.also { host.container.addView(it) }

    /**
     * Built through the generated factories' newInstance; the same repositories also serve the
     * order status and order party interactors below.
     */
    private val orders = OrderDataRepository_Factory.newInstance(
        OrderLocalSourceImpl_Factory.newInstance(),
        OrderRemoteSourceImpl_Factory.newInstance(host.apiClient.order(), host.graph.gson, host.graph.push)
    )
    private val parties = OrderPartyDataRepository_Factory.newInstance(
        OrderPartyRemoteSourceImpl_Factory.newInstance(host.apiClient.orderParty()), OrderPartyLocalSourceImpl_Factory.newInstance()
    )

    /**
     * Everything the core delegate doesn't cover is supplied here; one user status stream serves
     * both the read-only and the mutable accessors, so signedIn() reaches the screen.
     */
    private val router = LoyaltyBuilder(object : LoyaltyBuilder.LoyaltyDependencies, CoreDependencies by host.core {
        override fun getLoyaltyListener() = object : LoyaltyInteractor.LoyaltyListener {
            override fun onLoyaltyDismissed() = Unit
        }
        override val androidEventsService = host.events
        override val stateRelay = host.stateRelay
        override val fullScreenView: FullScreenView = fullScreen
        override val loginRequestStream = LoginRequestStream()
        override fun getRetrieveLoyaltyStream() = retrieve
        override val favouritesStream = FavouritesStream()
        override val loyaltyStream = LoyaltyStream()
        override val userStatusStream = userStatus
        override fun getMutableUserStatusStream() = userStatus
        override val apiClient = host.apiClient
        override fun getActivity() = host.activity
        override val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(host.activity)
        override val orderRepository = orders
        override val adsStream: ads.AdsStream = MutableAdsStream()
        override val pushTokenProvider = host.graph.push
        override val paymentSourcesRelay = PaymentSourcesRelay()
        override fun getGooglePayCheckout() =
            GooglePayCheckout(Wallet.getPaymentsClient(host.activity, Wallet.WalletOptions.Builder().build()), host.activity)
        override val orderStatusInteractor = OrderStatusInteractor(orders)
        override val orderPartyInteractor = OrderPartyInteractor(parties)
        override val orderPartyRepository = parties
        override fun mobileVerificationRequestStream() = MobileVerificationRequestStream()
    }).createLoyaltyRouter(host.container)

    @After
    fun stop() = Server.stop()

    private fun cards(): List<String> {
        // Empty while the card list isn't attached, so a wait on cards() just keeps polling.
        val list = router.view.find(VenueLoyaltyView::class.java) ?: return emptyList()
        // Reads the adapter's copy of its models rather than views, so no layout is needed; models
        // that aren't cards are skipped.
        return (list.adapter as EpoxyControllerAdapter).copyOfModels
            .filterIsInstance<LoyaltyCardModel_>().map { it.loyalty.venueName }
    }

    private fun sortBy(pick: (SortSettingSelectorView) -> View, expected: List<String>) {
        // The icon opens the sort selector into fullScreen as its first child.
        router.view.binding.iconImage.performClick()
        host.idle()
        (pick(fullScreen.getChildAt(0) as SortSettingSelectorView) as android.widget.RadioButton).isChecked = true
        host.idle { fullScreen.childCount == 0 && cards() == expected }
        assertEquals(expected, cards())
    }

    private fun signedIn() {
        host.graph.signIn()
        val users: com.brivobex.data.user.UserRepository = UserDataRepository_Factory.newInstance(
            UserRemoteSourceImpl_Factory.newInstance(host.apiClient.user()), UserLocalSourceImpl_Factory.newInstance()
        )
        // The current user is fetched through the repository with Refresh and published as logged
        // in before the screen is shown.
        userStatus.setStatus(UserStatus.LoggedIn(users.getCurrentUser(TransactionRequests.Refresh).blockingGet()))
    }

    @Test
    fun qrCodesEarnStampsAndTheCardsAreListedByEachSort() {
        signedIn()
        host.show(router)
        val loyalty = router.interactor.loyaltyRepository
        // The number in each code picks the card: the final check expects two stamps under 3 and
        // one under 1.
        loyalty.submitLoyaltyQr("BTQ:3:first").blockingAwait()
        loyalty.submitLoyaltyQr("BTQ:3:second").blockingAwait()
        loyalty.submitLoyaltyQr("BTQ:1:third").blockingAwait()

        // The list is reloaded through refresh before its cards are read.
        retrieve.refresh()
        host.idle { cards().size == 2 }

        // progress first (2 of 9 before 1 of 9), then by name, then by distance (none is known, so as served)
        assertEquals(listOf("Morning Street Cafe", "Harbour Bean"), cards())
        // By name the one-stamp card comes first, by progress the two-of-nine card returns to the
        // front, and by distance the served order comes back.
        sortBy({ it.binding.sortsettingselectorRibName }, listOf("Harbour Bean", "Morning Street Cafe"))
        sortBy({ it.binding.sortsettingselectorRibProgress }, listOf("Morning Street Cafe", "Harbour Bean"))
        sortBy({ it.binding.sortsettingselectorRibDistance }, listOf("Harbour Bean", "Morning Street Cafe"))
        assertEquals(mapOf(3 to 2, 1 to 1), Server.state.customers.first { it.id == 1 }.stamps.toMap())
    }

    @Test
    fun aUsedQrCodeIsRefused() {
        signedIn()
        host.show(router)
        val loyalty = router.interactor.loyaltyRepository
        loyalty.submitLoyaltyQr("BTQ:1:once").blockingAwait()

        // A repeated code doesn't throw: the result carries the refusal message, and the stamp
        // count stays at 1.
        val refused = loyalty.submitLoyaltyQr("BTQ:1:once").blockingGet()

        assertEquals("This QR code has been used already.", refused?.message)
        assertEquals(1, Server.state.customers.first { it.id == 1 }.stamps[1])
    }

    /** Lays a list out as a screen would, so its rows are bound and can be read and tapped. */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        // An exact 1080 by 1920 size gives the list a phone-sized viewport to bind its rows into.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun cardTexts() = texts(laidOut(router.view.find(VenueLoyaltyView::class.java)!!))

    @Test
    fun aCardOpensItsVenuesMenu() {
        signedIn()
        // The config is loaded before the screen is shown, since this test goes on into a venue's
        // menu.
        host.loadConfig()
        host.show(router)
        router.interactor.loyaltyRepository.submitLoyaltyQr("BTQ:3:visit").blockingAwait()
        retrieve.refresh()
        host.idle { cards().size == 1 }

        laidOut(router.view.find(VenueLoyaltyView::class.java)!!).getChildAt(0).performClick()
        // The menu's venue list is laid out before it is read, and a missing menu gives no texts,
        // so the wait keeps polling.
        fun menuTexts() = fullScreen.find(VenueMenuView::class.java)?.let { texts(laidOut(it.findViewById<RecyclerView>(R.id.venue_list)!!)) }.orEmpty()
        host.idle { "Morning Street Cafe" in menuTexts() }

        assertTrue(menuTexts().toString(), "Morning Street Cafe" in menuTexts())
    }

    @Test
    fun aFreeItemIsRedeemedOnceItIsEarned() {
        signedIn()
        host.show(router)
        val loyalty = router.interactor.loyaltyRepository
        (1..9).forEach { loyalty.submitLoyaltyQr("BTQ:1:stamp$it").blockingAwait() }
        retrieve.refresh()
        host.idle { "REDEEM FREE COFFEE" in cardTexts() }
        val card = (router.view.find(VenueLoyaltyView::class.java)!!.adapter as EpoxyControllerAdapter).copyOfModels
            .filterIsInstance<LoyaltyCardModel_>().single().loyalty

        // Redeeming one free item starts the card over: after a refresh it shows nine more stamps
        // needed, and the server's free items for venue 1 drop to 0.
        val redeemed = loyalty.redeem(card, 1).blockingGet()
        retrieve.refresh()
        host.idle { "9 MORE TILL FREE COFFEE" in cardTexts() }

        assertEquals("Show this screen at Harbour Bean for 1 free item(s).", redeemed.message)
        assertTrue(cardTexts().toString(), "9 MORE TILL FREE COFFEE" in cardTexts())
        assertEquals(0, Server.state.customers.first { it.id == 1 }.freeItems[1])
        // the same free item can't be redeemed twice
        assertTrue(runCatching { loyalty.redeem(card, 1).blockingGet() }.isFailure)
        assertEquals(0, Server.state.customers.first { it.id == 1 }.freeItems[1])
    }
}
