/*
 * Drives a transaction history screen as a RIB interactor that links a presenter, two repositories
 * and a router. On activation it subscribes to the user status stream and to the presenter's click
 * and paging streams, and sends taps to the router, which attaches the detail, order status and
 * venue menu children. A refresh loads active orders from OrderRepository, resets paging and
 * streams history pages from TransactionRepository: one first-page request, then one request for
 * each load-more event. Sales-order transactions whose id matches an active order are kept out of
 * the history list and held in pendingTransactions, and their notes are copied onto the matching
 * active orders. Every subscription goes into one CompositeDisposable, which is disposed when the
 * interactor resigns.
 */
package com.lanroren.android.root.loggedin.transactionhistory

import io.reactivex.Observable
import io.reactivex.Single
import analytics.AnalyticsUtils
import android.os.Handler
import android.os.Looper
import events.AndroidEvents
import events.AndroidEventsService
import base.BasePresenter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.TransactionDetailActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.menu.entity.MenuItem
import com.brivobex.data.menu.entity.OptionGroup
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.OrderStatusEntity
import com.brivobex.data.order.model.OrderSubmitResultEntity
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.transaction.TransactionRepository
import com.brivobex.data.transaction.model.ActiveOrderEntity
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.data.venue.entity.VenueEntity
import common.PaginatedResult
import common.Pagination
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import orders.RefreshOrdersStream
import scheduler.SchedulerProvider
import timber.log.Timber
import userstatus.UserStatus
import userstatus.UserStatusStream
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle

/**
 * The router is cast to TransactionHistoryRouter at each use to reach its attach and detach
 * methods.
 */
class TransactionHistoryFragment : Interactor<TransactionHistoryFragment.TransactionHistoryPresenter, TransactionHistoryRouter>(), TransactionHistoryItem, TransactionHistoryParentComponent {

    /**
     * Called from three places: the back press, the presenter's close stream and nothing else that
     * calls closeTransactionHistory in this class.
     */
    interface Listener {
        fun closeTransactionHistory()
    }

    @Inject
    lateinit var presenter: TransactionHistoryPresenter

    @Inject
    lateinit var listener: Listener

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    // Consumes the back press and closes the transaction history
    private val androidEventsListener = object : AndroidEvents.AndroidEventsListener {

        override fun onBackPressed(): Boolean {
            listener.closeTransactionHistory()
            return true
        }
    }

    @Inject
    lateinit var transactionRepository: TransactionRepository

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var userStatusStream: UserStatusStream

    @Inject
    lateinit var refreshOrdersStream: RefreshOrdersStream

    @Inject
    lateinit var activeOrderManager: OrderStatusInteractor

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Offset and count of the last history page received. Both are reset to 0 on guest state and
     * on refresh.
     */
    private var pageOffset: Int = 0
    private var pageSize: Int = 0

    /**
     * Latest user status. It is read only to derive the analytics customer id.
     */
    private var userStatus: UserStatus? = null

    private val disposables = CompositeDisposable()
    private var refreshSubscription: Disposable? = null
    private var historySubscription: Disposable? = null
    /**
     * Non-active sales orders shown as history. They build up across pages and are cleared at each
     * refresh.
     */
    private val transactions = CopyOnWriteArrayList<TransactionEntity>()
    /**
     * Current active orders. The whole list is replaced by applyActiveOrders, and it is matched to
     * transactions by id.
     */
    private val activeOrders = mutableListOf<ActiveOrderEntity>()
    /**
     * Sales-order transactions whose id belongs to an active order. Their notes are copied onto
     * active orders, and toActiveOrder attaches the matching one.
     */
    private val pendingTransactions: MutableList<TransactionEntity> = mutableListOf()

    override fun didBecomeActive(b: Bundle?) {
        super.didBecomeActive(b)

        // Removed again in willResignActive, so the back press is handled only while this
        // interactor is active.
        androidEventsService.addListener(androidEventsListener)

        userStatusStream.observable()
            .subscribe { status ->
                userStatus = status
                if (status is UserStatus.GuestState) {
                    // Drop everything shown for the previous user
                    activeOrders.clear()
                    applyActiveOrders(activeOrders)
                    pageOffset = 0
                    pageSize = 0
                    transactions.clear()
                    presenter.showTransactionHistory(transactions, false)
                } else {
                    // Only one subscription to the refresh stream is kept while active.
                    // It is disposed in willResignActive.
                    if (refreshSubscription?.isDisposed != false) {
                        // Each emission reloads active orders and restarts history paging. The
                        // condition holds when no subscription exists yet or the old one was
                        // disposed.
                        refreshSubscription = refreshOrdersStream
                            .observable()
                            .subscribe(::refreshOrders)
                            .addTo(disposables)
                    }
                }
            }.addTo(disposables)

        presenter.close().subscribe { listener.closeTransactionHistory() }.addTo(disposables)

        presenter.infoClicks().subscribe {
            presenter.showInfo()
        }.addTo(disposables)

        presenter.historyDetailsClicks().subscribe(::trackHistoryView).addTo(disposables)

        // The detail child is removed again by TransactionDetailEvents.onDismiss.
        presenter.transactionClicks().subscribe(
            (router as TransactionHistoryRouter)::attachTransactionDetail
        ).addTo(disposables)

        presenter.activeOrderClicks().subscribe {
            val listener = this.router as TransactionHistoryRouter
            listener.attachOrderStatus(toActiveOrder(it))
        }.addTo(disposables)

        // This stream and refreshOrdersStream both lead to refreshActiveOrders.
        presenter.refreshRequests().subscribe {
            refreshActiveOrders()
        }.addTo(disposables)
    }

    /**
     * Presents the page on the UI scheduler. On failure the presenter shows the error, and the
     * inner Single never emits, so the outer flatMapSingle stays subscribed and later load-more
     * requests still run.
     */
    private fun requestTransactionHistory(
        request: Pagination.Request,
    ) = transactionRepository.getTransactionHistory(request)
        .observeOn(schedulerProvider.ui())
        .doOnSuccess(::presentTransactionHistory)
        .doOnError(presenter::showError)
        .onErrorResumeNext(Single.never())

    /**
     * Worked example: after a page returned with offset 0, the request is offset 15 with count 15.
     * After offset 15, it is offset 30.
     */
    private fun createHistoryRequest(it: Unit): Pagination.Request {
        // Request the page after the last loaded one
        return Pagination.Request(pageOffset + 15, 15)
    }

    /**
     * Receives the first-page fetch made by applyActiveOrders. Its only effect is to refresh
     * pendingTransactions and carry their notes onto active orders.
     */
    private fun onTransactionHistoryFetched(res: PaginatedResult<TransactionEntity>) {
        pendingTransactions.clear()
        pendingTransactions.addAll(
            res
                .items
                .asSequence()
                .filter { it.getType() == "salesorder" && activeOrders.map { it.getId() }.contains(it.getId()) }
                .distinctBy { it.getId() }
                .toList()
        )

        // Active orders are shown again only when at least one of them matched a pending
        // transaction.
        if (pendingTransactions.isNotEmpty()) {
            pendingTransactions.forEach { transaction ->
                activeOrders
                    .firstOrNull { it.getId() == transaction.getId() }
                    ?.setNote(transaction.getOrderNote().toString())
            }
            presenter.showActiveOrders(activeOrders)
        }
    }

    private fun presentTransactionHistory(res: PaginatedResult<TransactionEntity>) {
        // Read before addAll, so this is true only for the first page after a reset. It is passed
        // as the presenter's cleared flag.
        val isFirstPage = transactions.isEmpty()

        val activeOrderIds = activeOrders.map { it.getId() }

        transactions.addAll(
            res
                .items
                .asSequence()
                .filter { it.getType() == "salesorder" && !activeOrderIds.contains(it.getId()) }
                .distinctBy { it.getId() }
                .toList()
        )
        // Paging state comes from the result, not from the request, so createHistoryRequest builds
        // on what the server returned.
        pageOffset = res.offset
        pageSize = res.count

        // A full page of 15 means more may exist. For example, a count of 7 gives hasMore false.
        presenter.showTransactionHistory(transactions, pageSize == 15, isFirstPage)

        // Replaced with this page's matches only, so the matches from earlier pages are dropped.
        pendingTransactions.clear()
        pendingTransactions.addAll(
            res
                .items
                .asSequence()
                .filter { it.getType() == "salesorder" && activeOrderIds.contains(it.getId()) }
                .distinctBy { it.getId() }
                .toList()
        )
    }

    /**
     * The active-order fetch and the history reset run independently. Whichever finishes later
     * reconciles them: presentTransactionHistory skips ids already in activeOrders, and
     * applyActiveOrders removes from transactions any that arrived first.
     */
    private fun refreshActiveOrders() {
        orderRepository.getActiveOrders()
            .compose(schedulerProvider.applySchedulers())
            .doOnSuccess(::consumeActiveOrders)
            .subscribe({ }, presenter::showError)
            .addTo(disposables)

        // Emptying transactions first makes the next page count as the first page in
        // presentTransactionHistory.
        pageSize = 0
        pageOffset = 0
        transactions.clear()

        // startWith puts the first-page request ahead of the load-more requests. flatMapSingle maps
        // each request to its history fetch, and errors are only logged.
        historySubscription?.let { disposables.remove(it) }
        // Removing the old subscription from the CompositeDisposable also disposes it, so the
        // stale paging stream stops before the new one starts.
        historySubscription = observeTransactionRequests()
            .startWith(Pagination.Request.firstPage(15))
            .flatMapSingle(::requestTransactionHistory)
            .subscribeOn(schedulerProvider.computation())
            .observeOn(schedulerProvider.ui())
            .subscribe({ }, Timber::d)
            .addTo(disposables)
    }

    private fun consumeActiveOrders(list: List<ActiveOrderEntity>) {
        applyActiveOrders(list)
    }

    /**
     * pageOffset is read when each load-more event arrives, not when the stream is built.
     */
    private fun observeTransactionRequests() = presenter.loadMoreRequests()
        .map(::createHistoryRequest)

    /**
     * The parameter shadows the field. The field receives a copy of its items, and the status loop
     * below iterates the parameter.
     */
    private fun applyActiveOrders(activeOrders: List<ActiveOrderEntity>) {
        this.activeOrders.clear()
        this.activeOrders.addAll(activeOrders)

        // The notes are copied again because the active-order objects have just been replaced.
        if (pendingTransactions.isNotEmpty()) {
            pendingTransactions.forEach { transaction ->
                val activeOrder = this.activeOrders.firstOrNull { it.getId() == transaction.getId() }
                activeOrder?.setNote(transaction.getOrderNote().toString())
            }
        }

        // Each active order gets a status subscription that forwards updates to the presenter.
        // When observeOrderStatus returns null, nothing is added to disposables.
        activeOrders.forEach { activeOrder ->
            activeOrderManager
                .observeOrderStatus(
                    activeOrder.getId(),
                    { updateOrderStatus(activeOrder, it) },
                    Timber::d
                )?.let { it.addTo(disposables) }
        }

        // Drops history rows that are now active orders, then redraws both lists.
        transactions.removeAll { isActiveOrderTransaction(it) }
        presenter.showTransactionHistory(transactions, pageSize == 15)
        presenter.showActiveOrders(this.activeOrders)

        // Fetches the first page again so that onTransactionHistoryFetched can attach notes to the
        // new active orders.
        transactionRepository.getTransactionHistory(
            Pagination.Request.firstPage(15),
        ).compose(schedulerProvider.applySchedulers()).subscribe(
            ::onTransactionHistoryFetched,
            Timber::d
        ).addTo(disposables)
    }

    private fun updateOrderStatus(activeOrder: ActiveOrderEntity, status: OrderStatusEntity) {
        presenter.updateActiveOrderStatus(activeOrder to status.getOrderStatus())
    }

    /**
     * Matches by id against the current active orders only, not against pending transactions.
     */
    private fun isActiveOrderTransaction(tx: TransactionEntity) = activeOrders
        .map { it.getId() }.contains(tx.getId())

    /**
     * Builds the ActiveOrder that the order status child expects. Each item becomes a
     * RefinedMenuItem with quantity 1. Its options are grouped by group name, so groups Size, Size
     * and Milk give two OptionGroups, with two options and one option. Null fields become "" or 0,
     * and a null group becomes the "" key.
     */
    private fun toActiveOrder(entity: ActiveOrderEntity): ActiveOrder {
        val items = entity.getItems()?.map { item ->
            val menuItem = MenuItem(
                "",
                "",
                item?.getId() ?: 0,
                item?.getName() ?: "",
                "",
                item?.getOptions()?.groupBy { it?.getGroup() }?.map { (key, value) ->
                    return@map OptionGroup(
                        false,
                        0,
                        key ?: "",
                        value.map {
                            return@map com.brivobex.data.menu.entity.Option(
                                it?.getGroup() ?: "",
                                "",
                                "",
                                it?.getId() ?: 0,
                                false,
                                false,
                                it?.getName()?.getName() ?: "",
                                it?.getPrice() ?: "",
                                false,
                            )
                        },
                        "",
                    )
                } ?: listOf(),
                null,
                null,
                item?.getPrice() ?: "",
                "",
                null,
            )
            return@map RefinedMenuItem(quantity = 1, item = menuItem)
        }

        // activeOrderFromTransactionList is null when no pending transaction has this id.
        val orderEntity = OrderEntity(
            id = entity.getId(),
            menuItems = items ?: listOf(),
            serviceType = entity.getServiceType().toString(),
            venueId = entity.getVendor()?.getId() ?: 0,
            note = entity.getNote(),
            activeOrderFromTransactionList = pendingTransactions.firstOrNull { it.getId() == entity.getId() },
        )

        return ActiveOrder(
            OrderSubmitResultEntity(
                order = orderEntity,
            ),
            VenueEntity(
                name = entity.getVendor()?.getName(),
                id = entity.getVendor()?.getId() ?: 0,
                logoImage = entity.getVendor()?.getLogoImage(),
                coverImage = entity.getVendor()?.getCoverImage(),
            ),
            status = entity.getStatus(),
            orderNote = orderEntity.note
                ?: entity.getNote(),
        )
    }

    override fun willResignActive() {
        super.willResignActive()

        androidEventsService.removeListener(androidEventsListener)

        // Disposes all subscriptions at once, including the refresh, history and order-status
        // ones.
        disposables.dispose()
    }

    /**
     * Logs the view with a customer id derived from the last user status, then asks the presenter
     * to show the details.
     */
    private fun trackHistoryView(it: Unit) {
        val params = AnalyticsUtils.createBundle().apply {
            putString("customer_id", AnalyticsUtils.getCustomerId(userStatus))
        }

        firebaseAnalytics.logEvent("view_history_details", params)

        presenter.showHistoryDetails()
    }

    /**
     * Adapts the Unit refresh stream to refreshActiveOrders.
     */
    private fun refreshOrders(it: Unit) {
        refreshActiveOrders()
    }

    /**
     * Detaches the detail child when the transaction detail is dismissed.
     */
    inner class TransactionDetailEvents : TransactionDetailActivity.DetailListener {

        override fun onDismiss() {
            val listener = router as TransactionHistoryRouter

            listener.detachTransactionDetail()
        }
    }

    inner class VenueMenuEvents : VenueMenuFragment.VenueMenuListener {

        /**
         * Returning false leaves the back press unhandled by this listener.
         */
        override fun handleBackPress(): Boolean {
            return false
        }

        /**
         * Closes the current venue menu first, then reopens it for the favourite order's venue
         * after a 300 ms delay on the main thread. The VenueEntity carries only the id.
         */
        override fun onFavouriteOrder(favouriteOrderEntity: FavouriteOrderEntity) {
            onBack(false, null)

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val listener = router as TransactionHistoryRouter

                listener.attachVenueMenu(
                    VenueEntity(
                        id = favouriteOrderEntity.getVenueId()
                    ),
                    favouriteOrderEntity,
                    true,
                )
            }, 300)
        }

        /**
         * Both arguments are ignored, and every back action simply detaches the venue menu.
         */
        override fun onBack(isHackyErrorRetry: Boolean, groupOrderEntity: GroupOrderEntity?) {
            val listener = router as TransactionHistoryRouter

            listener.detachVenueMenu()
        }
    }

    /**
     * Contract between this interactor and its view. The show methods take state, and the
     * Observable methods deliver user actions.
     */
    interface TransactionHistoryPresenter : BasePresenter {
        fun updateActiveOrderStatus(transaction: Pair<ActiveOrderEntity, com.brivobex.data.order.model.OrderStatus>)

        /**
         * cleared defaults to false. presentTransactionHistory passes true for the first page
         * after a reset.
         */
        fun showTransactionHistory(states: List<TransactionEntity>, hasMore: Boolean, cleared: Boolean = false)

        fun showHistoryDetails()

        fun showInfo()

        fun close(): Observable<Unit>

        fun infoClicks(): Observable<Unit>

        fun historyDetailsClicks(): Observable<Unit>

        fun transactionClicks(): Observable<TransactionEntity>

        fun activeOrderClicks(): Observable<ActiveOrderEntity>

        fun showActiveOrders(activeOrders: List<ActiveOrderEntity>)

        /**
         * Each emission asks for the page after pageOffset, as computed in createHistoryRequest.
         */
        fun loadMoreRequests(): Observable<Unit>

        fun refreshRequests(): Observable<Unit>
    }

    companion object
}
