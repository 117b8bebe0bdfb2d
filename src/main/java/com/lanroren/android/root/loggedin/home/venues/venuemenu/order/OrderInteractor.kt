/*
 * Runs an order screen: it keeps a cart of refined menu items, mirrors every change to the order
 * stream, the presenter and the repository cache, and takes checkout through login, mobile
 * verification, payment choice, a pending-order check and submission. Streams subscribed in
 * didBecomeActive fill userStatus, paymentSources and venueMenu, and checkout and findPendingOrder
 * later read them, so those streams must have emitted first. Child screens reach back through the
 * inner listener classes, whose attach and detach callbacks set or null the screen references used
 * here. A submitted order either opens a click-to-pay page or goes straight to order status, and
 * awaitingPayment records the hand-off so leaving the screen can clear the cart.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order

import amount.AmountParser
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.uber.rib.core.Interactor
import wallet.GooglePayCheckout
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay.ClickToPayInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement.OrderRefinementInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusScreenInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusScope
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderFragment
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderView2 as ReviewOrderScreen
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.scheduleorder.Schedule as ScheduleOrderNavigator
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.hideCheckout
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.refreshItems
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.enablePlaceOrder
import com.lanroren.android.root.loggedin.payments.PaymentsFragment
import com.lanroren.android.root.loggedin.payments.PaymentsCallback as PaymentsScreen
import userstatus.UserStatus
import userstatus.UserStatusStream
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.exception.OutOfScheduleException
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.MenuItem
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.menu.entity.snapDuplicates
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.order.PendingOrder
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.order.model.Item
import com.brivobex.data.order.model.Option
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.order.model.OrderSubmitResultEntity
import com.brivobex.data.order.model.Schedule
import com.brivobex.data.order.model.mapToRefinedMenuItems
import com.brivobex.data.payments.model.PaymentSourceEntity
import com.brivobex.data.payments.model.PaymentToken
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.data.venue.entity.VenueEntity
import com.newrelic.agent.android.NewRelic
import app.core.ActionQueue
import utils.AppUtils.createAnalyticsBundle
import utils.AppUtils.customerId as customerIdFor
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Named
import events.AndroidEventsService
import common.LoadingOptions
import login.LoginRequest
import login.LoginRequestStream
import retrieval.RetrieveLoyaltyStream
import menu.MenuStream
import orderstream.MutableOrderStream
import app.payments.sources.PaymentSourcesRelay
import app.state.StateRelay
import scheduler.SchedulerProvider
import timber.log.Timber
import tracking.PurchaseTracker
import verification.MobileVerificationRequestStream

/**
 * Registers itself with the parent listener as the OrderScreen on activation, so the parent can
 * call showOrder, showMenuItem, showOrderParty, reviewOrder and setDineInNumber on it.
 */
class OrderInteractor : Interactor<OrderInteractor.OrderViewContract, OrderRouter>(), OrderScreen {

    /**
     * Calls the interactor makes on its view; reviewOrderClicks is the only input from the view
     * and is routed to reviewOrder(null).
     */
    interface OrderViewContract {

        fun showPaymentMethodRequired(onDismiss: () -> Unit)
        fun setFormFieldsEnabled(orderer: Boolean)
        fun showTotals(total: BigDecimal, subTotal: BigDecimal?)
        fun showMenuItems(menu: List<RefinedMenuItem>, groupOrder: Boolean)
        fun clearOrder()
        fun showOrderPaid(onDismiss: () -> Unit)
        fun showPendingOrderDialog(onViewPendingOrder: () -> Unit, onPlaceNewOrder: () -> Unit)

        fun reviewOrderClicks(): Observable<Unit>
    }

    @Inject
    lateinit var presenter: OrderViewContract
    @Inject
    lateinit var listener: OrderInteractorListener
    @Inject
    lateinit var mutableOrderStream: MutableOrderStream
    @Inject
    lateinit var userStatusStream: UserStatusStream
    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    /**
     * When injected as null, this is filled from activeOrderInjected's order at activation, so
     * either injection can seed the screen with an order.
     */
    @Inject
    @JvmField
    var orderEntityInjected: OrderEntity? = null
    @Inject
    @field:Named("showExistingOrder")
    @JvmField
    var showExistingOrder: Boolean = false
    @Inject
    @field:Named("fromFavourites")
    @JvmField
    var fromFavourites: Boolean = false
    @Inject
    @field:Named("isFromActiveOrdersTab")
    @JvmField
    var isFromActiveOrdersTab: Boolean = false
    @Inject
    lateinit var paymentSourcesStream: PaymentSourcesRelay
    @Inject
    lateinit var menuStream: MenuStream
    @Inject
    lateinit var mobileVerificationRequestStream: MobileVerificationRequestStream
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics
    @Inject
    lateinit var androidEventsService: AndroidEventsService
    @Inject
    lateinit var googlePayCheckout: GooglePayCheckout
    @Inject
    lateinit var venue: VenueEntity
    @Inject
    lateinit var orderRepository: OrderRepository
    @Inject
    lateinit var loginRequestStream: LoginRequestStream
    @Inject
    lateinit var refreshUserStream: StateRelay
    @Inject
    lateinit var retrieveLoyaltyStream: RetrieveLoyaltyStream
    /**
     * When set at activation, the screen goes straight to order status and the cart is never
     * seeded; submitOrder also fills it with the first order placed while it is still null.
     */
    @Inject
    @JvmField
    var activeOrderInjected: ActiveOrder? = null
    @Inject
    lateinit var groupOrderManager: GroupOrderManager
    @Inject
    lateinit var activeOrderManager: OrderStatusInteractor
    /**
     * Receives a review-order call to run later rather than at once.
     */
    @Inject
    lateinit var minimizeActionQueue: ActionQueue
    /**
     * Set only by userStatusStream; checkout, reviewOrder, checkLoggedIn and logOrderStatus read
     * it, and reading it before the first emission throws UninitializedPropertyAccessException.
     */
    lateinit var userStatus: UserStatus

    private val disposables = CompositeDisposable()
    /**
     * Working cart: every add, remove or upsize edits this list and then rebuilds the order
     * through showOrder(OrderEntity(menuItems = cartItems, venueId = venue.id)).
     */
    private val cartItems = ArrayList<RefinedMenuItem>()

    /**
     * Dine-in number set by setDineInNumber and used when reviewOrder or activation get none of
     * their own.
     */
    private var dineInNumber: String = ""

    private var paymentsScreen: PaymentsScreen? = null

    private var reviewOrderScreen: ReviewOrderScreen? = null
    private var orderStatusScope: OrderStatusScope? = null

    /**
     * Null means no sources have arrived since the last user status change; checkout stops while
     * it is null.
     */
    private var paymentSources: List<PaymentSourceEntity>? = null

    private var orderEntity: OrderEntity? = null
    private var venueMenu: MenuEntity? = null

    /**
     * Both flags are recomputed on each payment-sources emission and count only activated sources
     * of the matching type.
     */
    private var hasGooglePay = false
    private var hasClickToPay = false

    /**
     * True once an order has been handed to order status or the user chose to view a pending
     * order; willResignActive clears the cart while it is set.
     */
    private var awaitingPayment = false

    /**
     * Filled by the order-status subscription started for a click-to-pay checkout and read when
     * the click-to-pay page closes.
     */
    private var orderStatus: OrderStatus? = null
    /**
     * Holds the order while the Google Pay sheet is open; onTokenReceived consumes it and sets it
     * back to null.
     */
    private var placeOrderAction: PlaceOrderAction? = null
    /**
     * Last order submitted successfully; handleOrderSubmitted runs its doOnSuccessful callback.
     */
    private var pendingPlaceOrder: PlaceOrderAction? = null

    /**
     * Total reported by the review screen through onTotalsUpdated; checkout does nothing but
     * re-show the order until it is set.
     */
    private var orderTotal: BigDecimal? = null

    private var isFirstLoad = true


    /**
     * Shows review and payments, subscribes to the streams that feed checkout, then seeds the
     * screen from an injected order, either as order status or as a prefilled cart.
     */
    override fun didBecomeActive(view: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(view)

        listener.onOrderScreenAttached(this)
        (router as OrderRouter).showReviewOrder(fromFavourites, activeOrderInjected)
        (router as OrderRouter).showPayments()

        // Listen for userStatus changes
        userStatusStream.observable()
                .doOnError(Timber::d)
                .subscribe {
                    // A new user status drops the old payment sources so checkout waits for the
                    // new user's sources.
                    isFirstLoad = false
                    paymentSources = null
                    userStatus = it
                }
                .addTo(disposables)

        menuStream.observable()
                .doOnError(Timber::d)
                .subscribe(::loadVenueMenu)
                .addTo(disposables)

        paymentSourcesStream.latestPaymentSources
                .doOnError(Timber::d)
                .subscribe { sources ->

                    paymentSources = sources

                    hasGooglePay = sources.any {
                        it.type == "GOOGLE_PAY" && it.activated
                    }

                    hasClickToPay = sources.any {
                        it.type == "clicktopay" && it.activated
                    }
                }
                .addTo(disposables)


        // The view's review button passes null so reviewOrder falls back to the stored dine-in
        // number.
        presenter.reviewOrderClicks()
                .subscribe {
                    reviewOrder(null)
                }
                .addTo(disposables)

        // Falls back to the active order's order, so an active order alone still reaches the
        // branch below.
        orderEntityInjected = orderEntityInjected ?: activeOrderInjected?.order
        if (orderEntityInjected != null) {
            // An active order opens order status and returns before the cart is filled or review
            // is shown.
            if (activeOrderInjected != null) {
                (router as OrderRouter).presentOrderStatus(activeOrderInjected!!, true, fromFavourites, true)
                return
            }

            // Every injected item is logged as add_to_cart before it enters the cart, matching
            // what the user would see as added.
            orderEntityInjected!!.menuItems.forEach {
                logAddToCart(it)
            }

            cartItems.addAll(orderEntityInjected!!.menuItems)

            showOrder(orderEntityInjected!!)

            // The injected order's dine-in number wins over the stored one; a blank result shows
            // review with no prefilled order.
            val dineInNumber = orderEntityInjected?.dineInNumber ?: this.dineInNumber
            if (!dineInNumber.isNullOrBlank()) {
                reviewOrderScreen?.showReviewOrder(dineInNumber, null, orderEntityInjected)
            } else {
                reviewOrderScreen?.showReviewOrder(null, null, null)
                if (isFromActiveOrdersTab) {

                    // Runs on the main thread 300 ms later; paymentsScreen is read at that time,
                    // so a screen detached meanwhile is skipped.
                    Handler(Looper.getMainLooper()).postDelayed({
                        paymentsScreen?.onAddCardCompleted()
                    }, 300)
                } else if (activeOrderInjected != null) {
                    // Queued rather than called, so the review is shown when the queue runs its
                    // actions.
                    minimizeActionQueue.enqueue {
                        reviewOrderScreen?.showReviewOrder(null, null, null)
                    }
                }
            }
        }
    }

    /**
     * Common end point for a submitted order: run the success callback, show order status and
     * forget any click-to-pay status.
     */
    private fun handleOrderSubmitted(activeOrder: ActiveOrder) {
        // Set first so that leaving the screen from here clears the cart.
        awaitingPayment = true

        pendingPlaceOrder?.doOnSuccessful?.invoke()

        (router as OrderRouter).presentOrderStatus(
                activeOrder = activeOrder,
                fromFavourites = fromFavourites
        )

        orderStatus = null
    }

    private fun loadVenueMenu(menu: MenuEntity) {
        this.venueMenu = menu
    }

    /**
     * Null clears the presenter and closes review; a non-null order is published to the stream,
     * item count and presenter. Either way the order is stored and the cache updated.
     */
    override fun showOrder(orderWithMenu: OrderEntity?) {
        if (orderWithMenu != null) {
            mutableOrderStream.update(orderWithMenu)

            listener.onItemCountChanged(orderWithMenu.menuItems.size)
            presenter.showMenuItems(orderWithMenu.menuItems, canUseGroupOrder())

        } else {
            presenter.clearOrder()
            reviewOrderScreen?.dismiss()
        }

        // Must come before cacheOrder, which reads orderEntity to decide between caching and
        // clearing.
        orderEntity = orderWithMenu
        cacheOrder()
    }

    /**
     * Writes the current order to the repository cache for this venue, or clears it when there is
     * no order, and logs remove_from_cart for each cached item.
     */
    private fun cacheOrder() {
        val order = orderEntity
        val result = if (order != null) {
            order.menuItems.forEach {
                logRemoveFromCart(it)
            }
            // When cache returns null, clearing the venue's cache is used instead.
            orderRepository.cache(order, venue) ?: orderRepository.clearCache(venue)
        } else {
            orderRepository.clearCache(venue)
        }
        // blockingGet holds the calling thread until the cache call finishes, then logs its
        // result.
        Timber.e(result.blockingGet())
    }

    override fun showMenuItem(menuItem: MenuItem) {
        // A menu tap always starts refinement with quantity 1; externalUpdate false marks it as a
        // new item, not an edit of one in the cart.
        val refined = RefinedMenuItem(quantity = 1, item = menuItem)
        (router as OrderRouter).presentOrderRefinement(refined, externalUpdate = false)
    }

    override fun showOrderParty(addingItem: Boolean) {
        val orderWithMenu = orderEntity
        val orderWithMenuItems = orderWithMenu?.menuItems ?: listOf()

        // Group-order mode is shown only when an item is being added and the group order may be
        // used at this venue.
        presenter.showMenuItems(orderWithMenuItems, addingItem && canUseGroupOrder())
    }

    /**
     * Order here matters: the cart is cleared when an order was handed off, the remaining order is
     * cached, and only then are subscriptions cleared; clear() disposes them but keeps the
     * container usable for the next activation.
     */
    override fun willResignActive() {
        super.willResignActive()
        listener.onOrderDetached()

        if (awaitingPayment) {
            showOrder(null)
        }

        orderEntity?.menuItems?.forEach {
            logRemoveFromCart(it)
        }
        cacheOrder()

        disposables.clear()
    }

    override fun reviewOrder(dineInNumber: String?) {
        PurchaseTracker.logCheckout()

        // A guest is sent to login, but the method continues and still opens the review screen.
        checkLoggedIn()

        if (userStatus is UserStatus.LoggedIn) {
            if (!(userStatus as UserStatus.LoggedIn).user.isVerified) {
                mobileVerificationRequestStream.requestVerification()
            }
        }

        val bundle = Bundle()
        bundle.putString("venue_id", "${venue.id}")
        firebaseAnalytics.logEvent("review_order", bundle)

        // A null argument falls back to the stored dine-in number, e.g. after
        // setDineInNumber("12") the review button opens review with "12".
        reviewOrderScreen?.showReviewOrder(dineInNumber ?: this.dineInNumber, null, null)
    }

    override fun setDineInNumber(number: String) {
        dineInNumber = number
    }

    /**
     * Requests login only for guests; checkout returns after calling it, reviewOrder carries on.
     */
    private fun checkLoggedIn() {
        if (userStatus !is UserStatus.LoggedIn) {
            isFirstLoad = true
            loginRequestStream.request(LoginRequest.LoginOnly("Create an account to proceed with order"))
        }
    }

    /**
     * No group order gives false. A group order with vendorId 0 or below may be used anywhere; a
     * positive vendorId must equal venue.id, e.g. vendorId 12 at venue 7 gives false and at venue
     * 12 gives true.
     */
    private fun canUseGroupOrder(): Boolean {
        if (groupOrderManager.groupOrder != null) {
            val vendorId = groupOrderManager.groupOrder?.vendorId
            // A group order bound to a vendor can only be used at that venue
            if (vendorId!! > 0) {
                val groupOrder = groupOrderManager.groupOrder
                if (groupOrder == null || groupOrder.vendorId != venue.id) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Removes the item by equality, republishes the smaller cart, and closes checkout once the
     * cart is empty.
     */
    private fun removeRefinedItem(item: RefinedMenuItem) {
        cartItems.remove(item)

        logRemoveFromCart(item)
        showOrder(OrderEntity(menuItems = cartItems
                , venueId = venue.id)
        )

        if (cartItems.size == 0) {
            if (groupOrderManager.groupOrder == null) {
                // With a group order the presenter keeps its list, so only the review screen is
                // closed.
                presenter.clearOrder()
            }
            reviewOrderScreen?.hideCheckout()
            reviewOrderScreen?.dismiss()
        }
    }

    /**
     * Price and value both carry the item's total price (quantity and options as totalItemPrice
     * computes them); currency is fixed to AUD.
     */
    private fun logAddToCart(item: RefinedMenuItem) {
        val bundle = Bundle()
        bundle.putLong("quantity", item.quantity.toLong())
        bundle.putString("item_category", item.item.category)
        bundle.putString("item_location_id", "${venue.id}")
        bundle.putString("item_id", "${item.item.id}")
        bundle.putString("item_name", item.item.name)
        bundle.putString("currency", "AUD")
        bundle.putDouble("price", item.totalItemPrice().toDouble())
        bundle.putDouble("value", item.totalItemPrice().toDouble())
        firebaseAnalytics.logEvent("add_to_cart", bundle)
    }

    /**
     * Same fields as logAddToCart, sent as remove_from_cart.
     */
    private fun logRemoveFromCart(item: RefinedMenuItem) {
        val bundle = Bundle()
        bundle.putLong("quantity", item.quantity.toLong())
        bundle.putString("item_category", item.item.category)
        bundle.putString("item_location_id", "${venue.id}")
        bundle.putString("item_id", "${item.item.id}")
        bundle.putString("item_name", item.item.name)
        bundle.putString("currency", "AUD")
        bundle.putDouble("price", item.totalItemPrice().toDouble())
        bundle.putDouble("value", item.totalItemPrice().toDouble())
        firebaseAnalytics.logEvent("remove_from_cart", bundle)
    }

    /**
     * Order id comes from the submit result, then the current order, then the injected order.
     * reorder_purchase is sent only for orders opened from favourites; view_order_status is always
     * sent.
     */
    private fun logOrderStatus(orderSubmitResult: OrderSubmitResultEntity? = null, error: Throwable? = null) {
        val orderId = orderSubmitResult?.order?.id ?: orderEntity?.id ?: orderEntityInjected?.id

        if (fromFavourites) {
            val bundle = createAnalyticsBundle()
            bundle.putString("customer_id", customerIdFor(userStatus))
            bundle.putString("venue_id", "${venue.id}")
            bundle.putString("order_id", orderId)
            val total = orderSubmitResult?.order?.getTotal() ?: orderEntity?.getTotal()
            bundle.putString("order_total", total.toString())
            // A thrown error's message takes precedence over the server's status message.
            bundle.putString("error_message", error?.localizedMessage ?: orderSubmitResult?.statusMessage)
            firebaseAnalytics.logEvent("reorder_purchase", bundle)
        }

        val bundle = Bundle()
        bundle.putString("so_id", orderId)
        firebaseAnalytics.logEvent("view_order_status", bundle)
    }

    /**
     * Does nothing until the review screen has reported a total.
     */
    private fun logPurchase(order: OrderEntity) {
        if (orderTotal == null) {
            return
        }
        logPurchaseItems(order)

        val bundle = Bundle()
        // Sends the review screen's total, while logPurchaseItems passes the order's own
        // getTotal() to PurchaseTracker.
        bundle.putDouble("value", orderTotal?.toDouble()!!)
        bundle.putString("transaction_id", order.id)
        bundle.putString("currency", "AUD")
        firebaseAnalytics.logEvent("ecommerce_purchase", bundle)
    }

    private fun logPurchaseItems(order: OrderEntity) {
        val quantities = ArrayList(order.menuItems.map { it.quantity })
        val prices = ArrayList(order.menuItems.map { it.totalItemPrice().toDouble() })
        PurchaseTracker.logPurchase(order.id.toString(), order.getTotal().toDouble(), prices, quantities)
    }

    /**
     * Builds a favourite from a transaction; a null transaction gives an empty item list, empty
     * strings and venue id 0.
     */
    private fun toFavourite(transaction: TransactionEntity?): FavouriteOrderEntity {
        val items = transaction?.items?.filterNotNull()?.map { item ->
            Item(item.id, "", item.name, item.options?.map { option ->
                Option(option.group, option.id, option.name, option.price)
            })
        } ?: emptyList()

        return FavouriteOrderEntity("", items, transaction?.orderNote ?: "", "",
                transaction?.venueId ?: 0, "", transaction?.venue ?: "")
    }

    /**
     * Maps the recent orders to a PendingOrder for this venue.
     */
    private fun fetchPendingOrder(venueId: Int) =
            orderRepository.fetchRecentOrders().map { transactions ->
                findPendingOrder(venueId, transactions)
            }

    // A pending sales order at the same venue is offered to the user before a new one is placed
    private fun findPendingOrder(venueId: Int, transactions: List<TransactionEntity>): PendingOrder {
        // Takes the first transaction at the venue whose status is PENDING and type is salesorder;
        // later matches are ignored.
        val pendingTransaction = transactions.firstOrNull {
            it.venueId == venueId && it.status == "PENDING" && it.type == "salesorder"
        }

        // Items are mapped against the flattened venue menu, so venueMenu must have been emitted
        // by menuStream before this runs; duplicates are then merged by snapDuplicates.
        val order = pendingTransaction?.let { transaction ->
            val menuItems = transaction.items?.let { items ->
                items.filterNotNull().mapToRefinedMenuItems(venueMenu!!.flattenIntoMenuItems()) ?: emptyList()
            } ?: emptyList()
            OrderEntity(id = transaction.id.toString(), menuItems = menuItems.snapDuplicates(),
                    venueId = venueId, note = transaction.orderNote)
        }

        return if (order != null) PendingOrder.Order(order) else PendingOrder.None
    }

    /**
     * Checks for a pending order before submitting. If one exists the user chooses between viewing
     * it and placing the new order; otherwise the order is submitted at once.
     */
    private fun placeOrderWithToken(placeOrderAction: PlaceOrderAction, paymentToken: PaymentToken? = null) {
        reviewOrderScreen?.showLoading(LoadingOptions(true))

        fetchPendingOrder(placeOrderAction.order.venueId)
                .observeOn(schedulerProvider.ui())
                .subscribe({ pendingOrder ->
                    when (pendingOrder) {
                        is PendingOrder.Order -> {
                            reviewOrderScreen?.showLoading(LoadingOptions(false))
                            // The first callback shows the pending order's status and marks
                            // payment as awaited; the second places the new order with a refreshed
                            // nonce.
                            presenter.showPendingOrderDialog({
                                (router as OrderRouter).presentOrderStatus(
                                        activeOrder = ActiveOrder(OrderSubmitResultEntity(order = pendingOrder.order),
                                                venue, orderNote = placeOrderAction.note),
                                        fromFavourites = fromFavourites
                                )
                                awaitingPayment = true
                            }, {
                                submitOrder(placeOrderAction, paymentToken, refreshNonce = true)
                            })
                        }
                        is PendingOrder.None -> submitOrder(placeOrderAction, paymentToken)
                    }
                }, { e ->
                    reviewOrderScreen?.showLoading(LoadingOptions(false))
                    // A failed lookup hides loading and reports the error, and nothing is
                    // submitted.
                    Timber.d(e)
                    NewRelic.recordHandledException(Exception(e))
                })
                .addTo(disposables)
    }

    /**
     * Places the order, wraps the result as an ActiveOrder, then either opens click-to-pay or
     * finishes through handleOrderSubmitted. Failures hide loading, show the error and may remove
     * out-of-schedule items from the cart.
     */
    private fun submitOrder(placeOrderAction: PlaceOrderAction, paymentToken: PaymentToken?, refreshNonce: Boolean = false) {
        reviewOrderScreen?.showLoading(LoadingOptions(true))

        orderRepository.placeOrder(
                if (refreshNonce) placeOrderAction.order.refreshNonce() else placeOrderAction.order,
                placeOrderAction.note,
                paymentToken
        )
                .map {
                    // The group order is matched by comparing orderPartyId as a string with the
                    // group order id, e.g. party 42 matches id "42".
                    val groupOrder = groupOrderManager.groupOrder
                    // The group order is only attached when the placed order belongs to it
                    ActiveOrder(it, venue,
                            if (it.order.orderPartyId?.toString() == groupOrder?.id) groupOrder else null,
                            orderNote = placeOrderAction.note)
                }
                .observeOn(schedulerProvider.ui())
                .subscribe({ activeOrder ->
                    val orderSubmitResult = activeOrder.orderSubmitResult
                    // All three payment-intent fields must be present before the payments screen
                    // is asked to confirm; a confirmation error is only recorded.
                    if (orderSubmitResult.piClientSecret != null && orderSubmitResult.pmId != null
                            && orderSubmitResult.piId != null) {
                        paymentsScreen?.confirmPayment(orderSubmitResult.piId!!,
                                orderSubmitResult.piClientSecret!!, orderSubmitResult.pmId!!)
                                ?.subscribe({ }, {
                                    NewRelic.recordHandledException(Exception(it))
                                })
                                ?.addTo(disposables)
                    }

                    reviewOrderScreen?.showLoading(LoadingOptions(false))
                    logPurchase(orderSubmitResult.order)
                    logOrderStatus(orderSubmitResult)
                    // Stored so the success callback runs when handleOrderSubmitted is reached,
                    // either now or after click-to-pay closes.
                    pendingPlaceOrder = placeOrderAction
                    activeOrderManager.addActiveOrder(activeOrder)
                    // Only the first order placed during this activation is kept here.
                    if (activeOrderInjected == null) {
                        activeOrderInjected = activeOrder
                    }

                    // A pending-payment checkout URL is preferred over the plain checkout URL.
                    val checkoutUrl = orderSubmitResult.pendingPaymentCheckoutUrl ?: orderSubmitResult.checkoutUrl
                    if (!checkoutUrl.isNullOrEmpty()) {
                        reviewOrderScreen?.showLoading(LoadingOptions(true))
                        // Status updates while the click-to-pay page is open land in orderStatus,
                        // which its close handler reads.
                        activeOrderManager.subscribeOrderStatus(activeOrder.orderId, {
                            orderStatus = it.orderStatus
                        }, Timber::d)
                        (router as OrderRouter).showClickToPay(checkoutUrl)
                    } else {
                        handleOrderSubmitted(activeOrder)
                    }
                }, { e ->
                    reviewOrderScreen?.showLoading(LoadingOptions(false))
                    reviewOrderScreen?.showError(e)

                    // Ordering is marked unavailable; with no id list the handler returns before
                    // the error is logged.
                    if (e is OutOfScheduleException) {
                        listener.onOrderingAvailabilityChanged(false)
                        if (e.outOfScheduleIds == null) {
                            return@subscribe
                        }
                        // filter builds a new list first, so removeRefinedItem can change
                        // cartItems while these items are walked.
                        cartItems.filter {
                            e.outOfScheduleIds!!.contains(it.item.id)
                        }.forEach {
                            removeRefinedItem(it)
                        }
                    }

                    Timber.e(e)
                    logOrderStatus(error = e)
                })
                .addTo(disposables)
    }

    /**
     * Receives a finished refinement and puts it in the cart, merging with an existing entry when
     * one matches.
     */
    inner class OrderRefinementListenerImpl : OrderRefinementInteractor.Listener {
        override fun onItemRefined(menuItem: RefinedMenuItem) {
            (router as OrderRouter).removeMenuItemRouter(menuItem.id)

            // Matches either the same cart entry (same id) or the same menu item under another id.
            var existingItem = cartItems.firstOrNull {
                it.id == menuItem.id || it.item == menuItem.item
            }

            if (existingItem != null) {
                // Just bump up the quantity
                if (existingItem.item == menuItem.item && existingItem.id != menuItem.id) {
                    menuItem.quantity += existingItem.quantity
                }

                logRemoveFromCart(existingItem)
                cartItems.remove(existingItem)
            }

            // The entry is re-added at the end of the cart after the old one is removed.
            logAddToCart(menuItem)

            cartItems.add(menuItem)

            listener.onItemAdded()
            reviewOrderScreen?.refreshItems()

            showOrder(OrderEntity(menuItems = cartItems
                    , venueId = venue.id)
            )
        }

        override fun onItemIdSelected(menuID: String) {
            (router as OrderRouter).removeMenuItemRouter(menuID)
        }
    }

    /**
     * Bridges the payments screen: keeps its reference while attached and turns a received token
     * into a placed order.
     */
    inner class PaymentsListenerImpl : PaymentsFragment.Listener {
        override fun onDetached() {
            paymentsScreen = null
        }

        override fun onCloseRequested() {
            reviewOrderScreen?.showLoading(LoadingOptions(false))
        }

        override fun onGooglePayAborted() {
            reviewOrderScreen?.showLoading(LoadingOptions(false))
        }

        override fun onTokenReceived(paymentToken: PaymentToken) {
            // Ignored unless checkout stored an action for Google Pay; clearing it afterwards
            // means a second token places nothing.
            placeOrderAction?.let {
                placeOrderWithToken(it, paymentToken)
                placeOrderAction = null
            }
        }

        override fun onAttached(paymentsScreen: PaymentsScreen) {
            this@OrderInteractor.paymentsScreen = paymentsScreen
        }

    }

    inner class ReviewOrderListenerImpl : ReviewOrderFragment.ReviewOrderListener {
        override fun onRemoveItem(refinedMenuItem: RefinedMenuItem) {
            removeRefinedItem(refinedMenuItem)
        }

        override fun onRefineItem(refinedMenuItem: RefinedMenuItem) {
            (router as OrderRouter).presentOrderRefinement(refinedMenuItem, externalUpdate = true)
        }

        /**
         * Returns with no change when the item has no current size or no larger size.
         */
        override fun onUpsize(refinedMenuItem: RefinedMenuItem) {
            if (refinedMenuItem.currentSize == null) return
            val upsize = refinedMenuItem.nextUpsize() ?: return

            refinedMenuItem.upsize()

            val bundle = Bundle()
            bundle.putString("venue_id", "${venue.id}")
            bundle.putString("item_id", refinedMenuItem.id)
            bundle.putString("item_name", refinedMenuItem.item.name)
            // Amount is the upsize option's price minus currentSize's price, both parsed by
            // AmountParser and read after upsize() has been called.
            bundle.putDouble("upsize_amount", AmountParser.parse(upsize.option.price).subtract(AmountParser.parse(refinedMenuItem.currentSize!!.price)).toDouble())
            firebaseAnalytics.logEvent("tap_upsize", bundle)

            // The upsized item replaces its cart entry by id and moves to the end of the cart.
            val foundItem = cartItems.firstOrNull {
                it.id == refinedMenuItem.id
            }

            if (foundItem != null) {
                logRemoveFromCart(foundItem)
                cartItems.remove(foundItem)
            }

            logAddToCart(refinedMenuItem)
            cartItems.add(refinedMenuItem)

            reviewOrderScreen?.refreshItems()

            showOrder(OrderEntity(menuItems = cartItems
                    , venueId = venue.id)
            )
        }

        override fun onGroupOrderCleared() {
            listener.onReviewOrderClosed()
        }

        /**
         * Stores the total for checkout and shows the discounted subtotal, with the undiscounted
         * subtotal only when discounts are negative: subTotal 20, discounts -5 gives
         * showTotals(15, 20); discounts 0 gives showTotals(20, null).
         */
        override fun onTotalsUpdated(total: BigDecimal, subTotal: BigDecimal, discounts: BigDecimal) {
            orderTotal = total

            presenter.showTotals(subTotal - discounts.abs(), if (discounts < BigDecimal.ZERO) subTotal else null)
        }

        override fun showPaymentMethods() {
            paymentsScreen?.onAddCardCompleted()
        }

        override fun openTopUp() {
            listener.onBackToMenu()
        }

        override fun handleBackPress(): Boolean = false

        override fun onDetached() {
            reviewOrderScreen = null
        }

        /**
         * Runs the checkout gates in order: totals known, logged in, verified, order and sources
         * loaded, payment possible. It then either asks for a payment method or builds a
         * PlaceOrderAction and routes it to Google Pay or to placeOrderWithToken.
         */
        override fun checkout(venue: VenueEntity, enteredOrder: OrderEntity?, positiveAction: Boolean,
                                  isCardChanged: Boolean, doOnSuccessful: () -> Unit) {

            // Totals arrive from the review screen; until then the order is only re-shown.
            if (orderTotal == null) {
                showOrder(orderEntity)
                return
            }

            reviewOrderScreen?.showLoading(LoadingOptions(true))

            // A user who is not logged in is sent to login before anything is placed.
            if (userStatus !is UserStatus.LoggedIn) {
                reviewOrderScreen?.showLoading(LoadingOptions(false))
                checkLoggedIn()
                return
            }

            // An unverified user is asked to verify and checkout stops here.
            if (userStatus is UserStatus.LoggedIn) {
                if (!(userStatus as UserStatus.LoggedIn).user.isVerified) {
                    mobileVerificationRequestStream.requestVerification()
                    return
                }
            }

            if (orderEntity == null) {
                reviewOrderScreen?.showLoading(LoadingOptions(false))
                return
            } else if (paymentSources == null) {
                reviewOrderScreen?.showLoading(LoadingOptions(false))
                return
            }

            // Balance is the user's available balance parsed by AmountParser.
            val balance = AmountParser.parse((userStatus as UserStatus.LoggedIn).user.balance.available)

            // With no payment sources at all, an order total above the balance asks for a payment
            // method, e.g. total 25 against balance 10.
            if (paymentSources!!.isEmpty() && orderEntity!!.getTotal().compareTo(balance) > 0) {
                paymentsScreen?.onPaymentRequested()
                return
            }

            val user = (userStatus as UserStatus.LoggedIn).user

            // When the card changed, checkout continues only if Google Pay and click to pay are
            // both active and the user's payment method is payg; otherwise a payment method is
            // asked for.
            if (isCardChanged && (!hasGooglePay || !hasClickToPay || user.paymentMethod != "payg")) {
                reviewOrderScreen?.showLoading(LoadingOptions(false))
                presenter.showPaymentMethodRequired {
                    paymentsScreen?.onAddCardRequested()
                }
            } else if (positiveAction) {
                // Copies the review form's fields into the order; serviceType!! requires
                // enteredOrder and its serviceType to be non-null, and a non-numeric group order
                // id gives a null orderPartyId.
                orderEntity = if (orderEntity != null) {
                    orderEntity!!.copy(
                            serviceType = enteredOrder?.serviceType!!,
                            note = enteredOrder?.note,
                            dineInNumber = enteredOrder?.dineInNumber,
                            deliveryAddress = enteredOrder?.deliveryAddress,
                            customerId = user.id,
                            orderPartyId = groupOrderManager.groupOrder?.id?.toIntOrNull()
                    )
                } else {
                    null
                }

                val orderEntity = orderEntity!!

                // An item with unselected radio groups is sent back to refinement and nothing is
                // placed.
                val refinedItemIncomplete = orderEntity.menuItems.firstOrNull {
                    !it.item.allRadioGroupsSelected()
                }

                if (refinedItemIncomplete != null) {
                    reviewOrderScreen?.showLoading(LoadingOptions(false))
                    (router as OrderRouter).presentOrderRefinement(refinedItemIncomplete, externalUpdate = true)
                    return
                }

                val placeOrderAction = PlaceOrderAction(orderEntity, enteredOrder?.note, doOnSuccessful)

                // Google Pay is used only for payg users with an active Google Pay source whose
                // total exceeds the balance; the token comes back through onTokenReceived.
                if (paymentSources!!.any { it.type == "GOOGLE_PAY" && it.activated }
                        && orderTotal!! > balance && user.paymentMethod == "payg") {
                    this@OrderInteractor.placeOrderAction = placeOrderAction
                    paymentsScreen?.startGooglePay(orderTotal!!)
                } else {
                    // Comparisons here use orderTotal from the review screen. A zero total or one
                    // the balance covers, e.g. 8 against 10, is placed without a token.
                    if (orderTotal!!.compareTo(BigDecimal.ZERO) == 0 || orderTotal!! <= balance) {
                        placeOrderWithToken(placeOrderAction = placeOrderAction, paymentToken = null)
                    } else {
                        // Otherwise the first activated source picks the token: click to pay and
                        // stripe get their token, any other type places with a null token, and no
                        // activated source stops checkout.
                        val paymentSource = paymentSources!!.firstOrNull { it.activated }
                                ?: return
                        val token = when (paymentSource.type) {
                            "clicktopay" -> PaymentToken.ClickToPayToken()
                            "stripe" -> PaymentToken.StripeToken()
                            else -> null
                        }
                        placeOrderWithToken(placeOrderAction = placeOrderAction, paymentToken = token)
                    }
                }

            }
        }

        /**
         * Changes the current order's schedule in place; with no order the change is ignored. Asap
         * clears it, Later stores its hour and minute.
         */
        override fun onScheduleChanged(scheduleOrderNavigator: ScheduleOrderNavigator) {
            val orderEntity = orderEntity ?: return

            when (scheduleOrderNavigator) {
                is ScheduleOrderNavigator.Asap -> {
                    orderEntity.schedule = null
                }
                is ScheduleOrderNavigator.Later -> {
                    orderEntity.schedule = Schedule(hour = scheduleOrderNavigator.time.hourOfDay, min = scheduleOrderNavigator.time.minuteOfHour)
                }
            }
        }

        override fun attach(reviewOrderScreen: ReviewOrderScreen) {
            this@OrderInteractor.reviewOrderScreen = reviewOrderScreen
        }

        /**
         * Form fields stay disabled during a group order regardless of the flag.
         */
        override fun onReviewLoading(enableDisableFormFields: Boolean) {
            presenter.setFormFieldsEnabled(enableDisableFormFields && groupOrderManager.groupOrder == null)
        }

    }

    /**
     * Handles the order status screen closing in its different ways, deciding whether the cart
     * survives.
     */
    inner class OrderStatusListenerImpl : OrderStatusScreenInteractor.Listener {

        /**
         * Finishing status re-enables ordering and sends the parent a favourite built from the
         * order's transaction, preferring the injected order.
         */
        override fun onDone() {
            (router as OrderRouter).removeOrderStatus()
            awaitingPayment = false
            reviewOrderScreen?.enablePlaceOrder()

            val order = orderEntityInjected ?: orderEntity
            val activeOrderFromTransactionList = order?.activeOrderFromTransactionList

            listener.onBack(toFavourite(activeOrderFromTransactionList))
        }

        /**
         * Returning true tells the caller the back press was handled; the cart is cleared and the
         * parent told to close the order.
         */
        override fun navigateBack(): Boolean {
            (router as OrderRouter).setShouldCloseOrderStatus(true)
            showOrder(null)
            listener.onCloseOrder()
            return true
        }

        override fun onDetached() {
            orderStatusScope = null
        }

        override fun attachScope(orderStatusScope: OrderStatusScope) {
            this@OrderInteractor.orderStatusScope = orderStatusScope
        }

        /**
         * Rebuying keeps the order with a refreshed nonce and leaves the cart; otherwise payment
         * is marked awaited, the cart is cleared and the parent goes back.
         */
        override fun onBack(tryRebuyOrder: Boolean) {
            (router as OrderRouter).removeOrderStatus()

            orderEntity = if (tryRebuyOrder) orderEntity?.refreshNonce() else orderEntity
            awaitingPayment = !tryRebuyOrder
            reviewOrderScreen?.enablePlaceOrder()

            if (awaitingPayment) {
                showOrder(null)
                listener.onBack()
            }
        }

        /**
         * Ignored with no current order; otherwise the cart is cleared and loyalty and user state
         * are refreshed.
         */
        override fun onOrderAccepted() {
            orderEntity ?: return

            showOrder(null)

            retrieveLoyaltyStream.refresh()
            refreshUserStream.emit()
        }
    }

    /**
     * Decides, when the click-to-pay page closes, whether the order went through or the cart
     * should stay for another try.
     */
    inner class ClickToPayListenerImpl : ClickToPayInteractor.ClickToPayListener {
        override fun onCloseRequested() {
            (router as OrderRouter).removeClickToPay()
            reviewOrderScreen?.showLoading(LoadingOptions(false))

            // Wait for the order status to settle before showing the submitted order
            if (orderStatus != null && orderStatus != OrderStatus.AwaitingPayment) {
                Handler(Looper.getMainLooper()).postDelayed({
                    val activeOrder = activeOrderInjected ?: activeOrderManager.findActiveOrder()
                    if (activeOrder != null) {
                        handleOrderSubmitted(activeOrder)
                    }
                }, 2000)
                return
            }

            // Reached when no status arrived or payment is still awaited.
            presenter.showOrderPaid {
                paymentsScreen?.onAddCardCompleted()
            }

            // The group order is cleared only when the injected active order belongs to it.
            if (activeOrderInjected?.orderPartyId == groupOrderManager.groupOrder?.id) {
                groupOrderManager.clearGroupOrder()
            }
            activeOrderManager.removeActiveOrder()

            // The order stays in the cart with a refreshed nonce, ordering is re-enabled, and the
            // click-to-pay status is forgotten.
            orderEntity = orderEntity?.refreshNonce()
            awaitingPayment = false
            reviewOrderScreen?.enablePlaceOrder()
            showOrder(orderEntity)
            orderStatus = null
        }
    }

    /**
     * Bundles an order with its note and the callback that handleOrderSubmitted runs after a
     * successful submission.
     */
    data class PlaceOrderAction(val order: OrderEntity,
                                val note: String?,
                                val doOnSuccessful: () -> Unit)

    /**
     * Calls this interactor makes to its parent about cart size, availability, navigation and
     * attachment.
     */
    interface OrderInteractorListener {
        fun onCloseOrder(): Boolean
        fun onOrderDetached()
        fun onBackToMenu()
        fun onReviewOrderClosed()
        fun onBack(activeOrder: FavouriteOrderEntity? = null)
        fun onItemCountChanged(itemsInOrder: Int)
        fun onItemAdded()

        fun onOrderingAvailabilityChanged(available: Boolean)
        fun onOrderScreenAttached(orderScreen: OrderScreen)
    }

}
