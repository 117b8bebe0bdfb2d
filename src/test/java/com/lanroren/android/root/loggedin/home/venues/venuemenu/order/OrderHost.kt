/*
 * Builds a venue's order screen through OrderBuilder for tests, with each dependency supplied from
 * a ScreenHost and from repositories built over the host's API client. Construction itself fetches
 * the venue and its menu from the server, blocking, so the server must be running. A test calls
 * signedIn to load the config and set the logged-in user, then open with a cart; the screens the
 * order opens go into fullScreen, which open adds to the host's container. reviewRows and
 * reviewTexts then read the review list laid out at a phone's width.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order

import core.CoreDependencies
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.home.MutableAdsStream
import app.menu.order.MenuOrderSubject
import app.payments.sources.PaymentSourcesRelay
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.MenuRevision
import com.brivobex.data.order.OrderDataRepository_Factory
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.orderparty.OrderPartyDataRepository_Factory
import com.brivobex.local.order.OrderLocalSourceImpl_Factory
import com.brivobex.local.orderparty.OrderPartyLocalSourceImpl_Factory
import com.brivobex.remote.menu.MenuRemoteSourceImpl
import com.brivobex.remote.order.OrderRemoteSourceImpl_Factory
import com.brivobex.remote.orderparty.OrderPartyRemoteSourceImpl_Factory
import com.brivobex.remote.user.UserRemoteSourceImpl
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import com.google.android.gms.wallet.Wallet
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueEntityRelay
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.util.views.FullScreenView
import com.brivobex.data.order.model.FavouriteOrderEntity
import login.LoginRequestStream
import retrieval.RetrieveLoyaltyStream
import userstatus.MutableUserStatusStream
import userstatus.UserStatus
import verification.MobileVerificationRequestStream
import wallet.GooglePayCheckout

/**
 * A venue's order screen (cart, review, payments and status) as the venue menu attaches it, over
 * the app's repositories against the replacement server, for the user signed in on the host's
 * graph. The screens it opens go into a full-screen layer in the activity, as in the app.
 */
class OrderHost(val host: ScreenHost, val venueId: Int) {
    /**
     * A frame layout marked as FullScreenView, used as the layer the order's screens open into.
     */
    private class FullScreen(host: ScreenHost) : FrameLayout(host.activity), FullScreenView

    val api = host.apiClient
    val orders = OrderDataRepository_Factory.newInstance(
        OrderLocalSourceImpl_Factory.newInstance(),
        OrderRemoteSourceImpl_Factory.newInstance(api.order(), host.graph.gson, host.graph.push)
    )
    val parties = OrderPartyDataRepository_Factory.newInstance(
        OrderPartyRemoteSourceImpl_Factory.newInstance(api.orderParty()), OrderPartyLocalSourceImpl_Factory.newInstance()
    )
    val groupOrder = GroupOrderManager(parties)
    val activeOrders = OrderStatusInteractor(orders)
    val userStatus = MutableUserStatusStream()
    val paymentSources = PaymentSourcesRelay()
    val googlePay = GooglePayCheckout(Wallet.getPaymentsClient(host.activity, Wallet.WalletOptions.Builder().build()), host.activity)
    val fullScreen: FrameLayout = FullScreen(host)
    /**
     * Fetched once at construction; blockingGet waits for the server's answer.
     */
    val venue = VenueRemoteSourceImpl(api.venue()).fetchVenue(venueId).blockingGet()
    /**
     * The first emitted menu revision is cast to RevisedMenuItem; any other kind throws
     * ClassCastException.
     */
    val menu: MenuEntity = (MenuRemoteSourceImpl(api.menu()).fetchRevisedMenu(venueId, null).blockingFirst() as MenuRevision.RevisedMenuItem).menuEntity
    /**
     * The subject is given the menu at once, so it holds it before the screen is built.
     */
    private val menuStream = MenuOrderSubject().apply { emit(menu) }
    /**
     * Empty until open publishes the venue.
     */
    private val venueStream = VenueEntityRelay()

    /**
     * CoreDependencies come from host.core by delegation; the rest are the fields above, so a test
     * can reach the same repositories and streams the screen uses.
     */
    private val builder = OrderBuilder(object : OrderBuilder.OrderDependencies, CoreDependencies by host.core {
        override val parentRouter = venueStream
        override fun getAndroidEvents() = host.events
        override val fullScreenView = fullScreen as FullScreenView
        override val orderRepository = userStatus
        override val analyticsLogger = LoginRequestStream()
        override val venueRepository = host.stateRelay
        override val preferences = MutableAdsStream()
        override val pushTokenProvider = host.graph.push
        override val sessionManager = paymentSources
        override val httpClient = api
        override val navigator = host.events
        override val deepLinks = menuStream
        // onCloseOrder returns true; every other callback does nothing.
        override val interactorFactory = object : OrderInteractor.OrderInteractorListener {
            override fun onCloseOrder() = true
            override fun onOrderDetached() {}
            override fun onBackToMenu() {}
            override fun onReviewOrderClosed() {}
            override fun onBack(activeOrder: FavouriteOrderEntity?) {}
            override fun onItemCountChanged(itemsInOrder: Int) {}
            override fun onItemAdded() {}
            override fun onOrderingAvailabilityChanged(available: Boolean) {}
            override fun onOrderScreenAttached(orderScreen: OrderScreen) {}
        }
        override val ordersRepository = orders
        override val orderStatusInteractor = activeOrders
        override val orderPartyInteractor = groupOrder
        override val googlePayCheckout = googlePay
        override val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(host.activity)
        override val mobileVerificationRequestStream = MobileVerificationRequestStream()
        override val retrieveLoyaltyStream = RetrieveLoyaltyStream()
        override val appCompatActivity = host.activity
        override fun getOrderPartyRepository() = parties
    })

    /** The signed-in user as the shell hands it down, and the server's settings loaded. */
    fun signedIn() {
        // The config is loaded first; then the current user is fetched, blocking, and pushed as
        // LoggedIn into the status stream the screen reads.
        host.loadConfig()
        userStatus.setStatus(UserStatus.LoggedIn(UserRemoteSourceImpl(api.user()).getCurrentUser().blockingGet()))
    }

    /** Opens the venue's order screen with the cart given (or none), as the venue menu attaches it. */
    fun open(cart: OrderEntity?): OrderRouter {
        // The layer is added before the screen, so screens opened from it have somewhere to go; a
        // second open would add the same layer again, which Android refuses for a view that
        // already has a parent.
        host.container.addView(fullScreen)
        // The venue is published before the screen is created.
        venueStream.publish(venue)
        return host.show(builder.createOrderScreen(host.container, venue, cart, false, null, false, false))
    }

    /** The review screen's rows, laid out at a phone's width. */
    fun reviewRows(): List<View> {
        val list = fullScreen.findViewById<RecyclerView>(R.id.items_list)!!
        // Exact 1080 by 20000 specs give the list room to bind its rows at once; only the list's
        // direct children are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Shown texts of each row, in row order.
     */
    fun reviewTexts(): List<String> = reviewRows().flatMap { shownTexts(it) }
}
