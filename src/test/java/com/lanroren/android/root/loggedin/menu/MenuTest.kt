/*
 * Drives the logged-in menu in Robolectric against the test server through ScreenHost, checking
 * which screen each menu row opens. The menu is built once per test instance from an anonymous
 * dependency object. That object delegates the shared core to host.core and supplies fresh streams
 * and relays. userStatus and logins are kept as fields so a test can push a status and watch login
 * requests. Screens the menu opens become children of fullScreen, so opened() reads the stack from
 * that layout. A test must set the user status and show the router before tapping, and the server
 * is stopped after every test.
 */
package com.lanroren.android.root.loggedin.menu

import core.CoreDependencies
import android.view.View
import android.widget.FrameLayout
import app.ads.home.MutableAdsStream
import app.payments.sources.PaymentSourcesRelay
import com.brivobex.data.user.UserDataRepository_Factory
import com.brivobex.data.user.UserRepository
import com.brivobex.local.user.UserLocalSourceImpl_Factory
import com.brivobex.remote.PushTokenProvider
import com.brivobex.remote.user.UserRemoteSourceImpl_Factory
import com.google.android.gms.wallet.Wallet
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.menu.menuprofile.MenuProfileView
import com.lanroren.android.root.loggedin.menu.menuprofile.myaccount.MyAccountView
import com.lanroren.android.root.loggedin.payments.PaymentsView
import com.lanroren.android.root.loggedin.redemption.RedemptionView
import com.lanroren.android.root.loggedin.referrals.ReferralsView
import com.lanroren.android.root.loggedin.support.SupportView
import com.lanroren.android.util.views.FullScreenView
import domain.TransactionRequests
import favourites.FavouritesStream
import login.LoginRequest
import login.LoginRequestStream
import loyalty.LoyaltyStream
import orders.RefreshOrdersStream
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
import verification.MobileVerificationRequestStream
import wallet.GooglePayCheckout

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MenuTest {

    /**
     * Declared first because the fields below read its API client, activity, core and container
     * while they are initialised in order.
     */
    private val host = ScreenHost()
    private val userStatus = MutableUserStatusStream()
    private val logins = LoginRequestStream()
    /**
     * Real repository over the host's API client, so signedIn() gets the signed-in user from the
     * test server rather than from a fake.
     */
    private val users: UserRepository = UserDataRepository_Factory.newInstance(
        UserRemoteSourceImpl_Factory.newInstance(host.apiClient.user()), UserLocalSourceImpl_Factory.newInstance()
    )
    /**
     * One layout shared by the menu and the test: the menu adds its full-screen children here and
     * opened() lists them.
     */
    private val fullScreen = object : FrameLayout(host.activity), FullScreenView {}

    /** Only the loyalty and history screens' venue menus ask for these. */
    private fun <T> venueMenuOnly(): T = throw AssertionError("not asked for by the menu's entries")

    /**
     * Dependencies the menu's rows never ask for are routed to venueMenuOnly, which throws an
     * AssertionError, so a test fails at once if building or tapping reaches one of them. The rest
     * are working fakes or objects taken from the host. The close listener ignores its call.
     */
    private val router = MenuBuilder(object : MenuBuilder.MenuDependencies, CoreDependencies by host.core {
        override fun navigator() = host.events
        override fun userStatusStream() = userStatus
        override fun stateRelay() = host.stateRelay
        override fun fullScreenView() = fullScreen
        override fun loginRequestStream() = logins
        override fun adsStream() = MutableAdsStream()
        override fun pushTokenProvider() = object : PushTokenProvider {
            override fun getPushToken(): String? = null
            override fun getChannelId(): String? = null
        }
        override fun paymentSourcesRelay() = PaymentSourcesRelay()
        override fun apiClient() = host.apiClient
        override fun googlePayCheckout() =
            GooglePayCheckout(Wallet.getPaymentsClient(host.activity, Wallet.WalletOptions.Builder().build()), host.activity)
        override fun favouritesStream() = FavouritesStream()
        override fun userRepository() = users
        override fun loyaltyStream() = LoyaltyStream()
        override fun mutableUserStatusStream() = userStatus
        override fun authApi() = host.graph.authApi
        override fun menuListener() = object : MenuInteractor.MenuListener {
            override fun onClose(loggedIn: Boolean) = Unit
        }
        override fun activity() = host.activity
        override fun analytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(host.activity)
        override fun mobileVerificationRequestStream() = MobileVerificationRequestStream()
        override fun orderRepository() = venueMenuOnly<com.brivobex.data.order.OrderRepository>()
        override fun orderPartyRepository() = venueMenuOnly<com.brivobex.data.orderparty.OrderPartyRepository>()
        override fun orderStatusInteractor() = venueMenuOnly<com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor>()
        override fun orderPartyInteractor() = venueMenuOnly<com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor>()
        override fun retrieveLoyaltyStream() = RetrieveLoyaltyStream()
        override fun venueRepository() = venueMenuOnly<com.brivobex.data.venue.VenueRepository>()
        override fun refreshOrdersStream() = RefreshOrdersStream()
    }).build(host.container)

    /**
     * Stops the test server after each test.
     */
    @After
    fun stop() = Server.stop()

    /**
     * Signs in on the host graph first, then fetches the current user with
     * TransactionRequests.Refresh and publishes LoggedIn. blockingGet makes sure the status is set
     * before the caller shows the menu.
     */
    private fun signedIn() {
        host.graph.signIn()
        userStatus.setStatus(UserStatus.LoggedIn(users.getCurrentUser(TransactionRequests.Refresh).blockingGet()))
    }

    /**
     * Class of each child of fullScreen in stacking order, so the last element is the screen
     * opened most recently, on top.
     */
    private fun opened(): List<Class<*>> = (0 until fullScreen.childCount).map { fullScreen.getChildAt(it).javaClass }

    /**
     * Clicks the row, then lets the host run pending work with idle() so the navigation completes
     * before the stack is read.
     */
    private fun tap(row: View): List<Class<*>> {
        row.performClick()
        host.idle()
        return opened()
    }

    /**
     * The profile row sits inside a MenuProfileView somewhere in the menu's view tree. find walks
     * that tree depth first and returns the first MenuProfileView it meets, and its dividerView is
     * the view that gets tapped. The !! fails the test if no profile block is present.
     */
    private fun profileRow(): View {
        fun find(group: android.view.ViewGroup): MenuProfileView? = (0 until group.childCount).map(group::getChildAt)
            .firstNotNullOfOrNull { it as? MenuProfileView ?: (it as? android.view.ViewGroup)?.let(::find) }
        return find(router.view)!!.binding.dividerView
    }

    @Test
    fun theMenusEntriesOpenTheirScreens() {
        // Order matters: status, then config, then show, so the menu is built for a logged-in
        // user.
        signedIn()
        host.loadConfig()
        host.show(router)
        val menu = router.view.binding

        // payments stands ready under the others from the start; each entry opens on top
        assertEquals(listOf(PaymentsView::class.java), opened())
        // Each tap pushes a new screen on top of the earlier ones, so only the last element is
        // compared.
        assertEquals(SupportView::class.java, tap(menu.footerDivider).last())
        assertEquals(RedemptionView::class.java, tap(menu.seventhDivider).last())
        assertEquals(ReferralsView::class.java, tap(menu.eighthDivider).last())
        assertEquals(MyAccountView::class.java, tap(profileRow()).last())
    }

    @Test
    fun aGuestIsAskedToLogInInsteadOfRedeemingACode() {
        // No sign-in here: the guest status alone decides what tapping the redemption row does.
        userStatus.setStatus(UserStatus.GuestState)
        host.show(router)
        // Subscribed before the tap, so the request emitted by the tap is recorded.
        val requests = logins.requests().test()

        tap(router.view.binding.seventhDivider)

        // No redemption screen opens; only the payments screen present from the start remains, and
        // exactly one LoginOnly request is sent instead.
        assertEquals(listOf(PaymentsView::class.java), opened())
        assertEquals(1, requests.valueCount())
        assertEquals(true, requests.values()[0] is LoginRequest.LoginOnly)
    }
}
