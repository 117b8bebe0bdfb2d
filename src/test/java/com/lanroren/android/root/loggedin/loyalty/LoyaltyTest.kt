package com.lanroren.android.root.loggedin.loyalty

import android.view.View
import android.view.ViewGroup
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
    private val fullScreen = object : FrameLayout(host.activity), FullScreenView {}

    /** Only the venue menu that a card opens asks for these. */
    private fun <T> venueMenuOnly(): T = throw AssertionError("not asked for by the loyalty screens")

    private val router = LoyaltyBuilder(object : LoyaltyBuilder.LoyaltyDependencies {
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
        override val orderRepository: com.brivobex.data.order.OrderRepository get() = venueMenuOnly()
        override val adsStream: ads.AdsStream get() = venueMenuOnly()
        override val pushTokenProvider: com.brivobex.remote.PushTokenProvider get() = venueMenuOnly()
        override val paymentSourcesRelay: app.payments.sources.PaymentSourcesRelay get() = venueMenuOnly()
        override fun getGooglePayCheckout() = venueMenuOnly<wallet.GooglePayCheckout>()
        override val orderStatusInteractor: com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor get() = venueMenuOnly()
        override val orderPartyInteractor: com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor get() = venueMenuOnly()
        override val orderPartyRepository: com.brivobex.data.orderparty.OrderPartyRepository get() = venueMenuOnly()
        override fun mobileVerificationRequestStream() = venueMenuOnly<verification.MobileVerificationRequestStream>()
        override fun context() = host.activity
        override fun schedulerProvider() = host.schedulers
        override fun configStream() = host.configStream
        override fun androidEventsService() = host.events
        override fun actionQueue() = host.actionQueue
    }).createLoyaltyRouter(host.container)

    @After
    fun stop() = Server.stop()

    private fun <T : View> ViewGroup.find(type: Class<T>): T? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (type.isInstance(child)) return type.cast(child)
            (child as? ViewGroup)?.find(type)?.let { return it }
        }
        return null
    }

    private fun cards(): List<String> {
        val list = router.view.find(VenueLoyaltyView::class.java) ?: return emptyList()
        return (list.adapter as EpoxyControllerAdapter).copyOfModels
            .filterIsInstance<LoyaltyCardModel_>().map { it.loyalty.venueName }
    }

    private fun sortBy(pick: (SortSettingSelectorView) -> View, expected: List<String>) {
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
        userStatus.setStatus(UserStatus.LoggedIn(users.getCurrentUser(TransactionRequests.Refresh).blockingGet()))
    }

    @Test
    fun qrCodesEarnStampsAndTheCardsAreListedByEachSort() {
        signedIn()
        host.show(router)
        val loyalty = router.interactor.loyaltyRepository
        loyalty.submitLoyaltyQr("BTQ:3:first").blockingAwait()
        loyalty.submitLoyaltyQr("BTQ:3:second").blockingAwait()
        loyalty.submitLoyaltyQr("BTQ:1:third").blockingAwait()

        retrieve.refresh()
        host.idle { cards().size == 2 }

        // progress first (2 of 9 before 1 of 9), then by name, then by distance (none is known, so as served)
        assertEquals(listOf("Morning Street Cafe", "Harbour Bean"), cards())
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

        val refused = loyalty.submitLoyaltyQr("BTQ:1:once").blockingGet()

        assertEquals("This QR code has been used already.", refused?.message)
        assertEquals(1, Server.state.customers.first { it.id == 1 }.stamps[1])
    }
}
