package com.lanroren.android.root.loggedin.transactionhistory

import a7.o_2
import a7.w_2
import analytics.AnalyticsUtils
import android.os.Handler
import android.os.Looper
import base.AndroidEvent
import base.AndroidEventsService
import base.BasePresenter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.ActiveOrderManager
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.TransactionDetailInteractor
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
import session.SessionStore
import timber.log.Timber
import user.UserStatus
import user.UserStatusStream

class TransactionHistoryFragment : F6.h_2(), TransactionHistoryContract, TransactionHistoryActions {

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
    private val androidEventsListener = object : AndroidEvent.BackPressListener() {

        // Returning true marks the back press as handled.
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
    lateinit var activeOrderManager: ActiveOrderManager

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private var pageOffset: Int = 0
    private var pageSize: Int = 0

    private var userStatus: UserStatus? = null

    private val disposables = d7.a_2()
    private val transactions = CopyOnWriteArrayList<TransactionEntity>()
    private val activeOrders = mutableListOf<ActiveOrderEntity>()
    private val pendingTransactions: MutableList<TransactionEntity> = mutableListOf()

    override fun j2(b: F6.b_2?) {
        super.j2(b)

        androidEventsService.register(androidEventsListener)

        s7.a_2.a(userStatusStream.observable()
            .e { status ->
                userStatus = status
                // On logout, clears active orders, paging state and history, so nothing from the
                // previous user stays on screen.
                if (status is UserStatus.LoggedOut) {
                    // Drop everything shown for the previous user
                    activeOrders.clear()
                    applyActiveOrders(activeOrders)
                    pageOffset = 0
                    pageSize = 0
                    transactions.clear()
                    presenter.showTransactionHistory(transactions, false)
                } else {
                    // Each non-logged-out status adds another subscription to the refresh stream.
                    // None of them is disposed until U2.
                    s7.a_2.a(refreshOrdersStream
                        .observable()
                        .e(::refreshOrders), disposables)
                }
            }, disposables)

        s7.a_2.a(presenter.close().e { listener.closeTransactionHistory() }, disposables)

        s7.a_2.a(presenter.infoClicks().e {
            presenter.showInfo()
        }, disposables)

        s7.a_2.a(presenter.historyDetailsClicks().e(::trackHistoryView), disposables)

        s7.a_2.a(presenter.transactionClicks().e(
            (G2() as TransactionHistoryRouter)::attachTransactionDetail
        ), disposables)

        s7.a_2.a(presenter.activeOrderClicks().e {
            val listener = this.G2() as TransactionHistoryRouter
            listener.attachOrderStatus(toActiveOrder(it))
        }, disposables)

        s7.a_2.a(presenter.refreshRequests().e {
            refreshActiveOrders()
        }, disposables)
    }

    private fun requestTransactionHistory(
        request: Pagination.Request,
    ) = transactionRepository.getTransactionHistory(request)
        .m(::presentTransactionHistory)
        .j(presenter::showError)
        .B(w_2.z())

    /**
     * Asks for offset pageOffset + 15 with size 15, so after a page at offset 0 the next request
     * is (15, 15). pageOffset holds the offset of the last page received, not a count of loaded
     * items.
     */
    private fun createHistoryRequest(it: Unit): Pagination.Request {
        // Request the page after the last loaded one
        return Pagination.Request(pageOffset + 15, 15)
    }

    /**
     * Runs on the io scheduler with a fresh first page. It copies order notes from matching sales
     * orders onto the active orders and shows the active orders again only when something matched.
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
        // Remembers the offset and item count of the page just received. createHistoryRequest
        // builds the next request from pageOffset, and a page with fewer than 15 items ends
        // paging.
        pageOffset = res.offset
        pageSize = res.count

        // hasMore is true only when a full page of 15 came back. isFirstPage was taken before this
        // page was added, so it is true only while the list was still empty.
        presenter.showTransactionHistory(transactions, pageSize == 15, isFirstPage)

        // Keeps the sales orders that match a current active order so toActiveOrder and
        // applyActiveOrders can read their order notes. This happens after the history list is
        // shown, and the list keeps those orders out.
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
     * Starts two independent streams: one for active orders on io, and the paged history that
     * begins with the first page of 15. Later pages come from load-more clicks. Clearing the
     * paging state here makes the next result count as a first page.
     */
    private fun refreshActiveOrders() {
        s7.a_2.a(orderRepository.getActiveOrders()
            .m(::consumeActiveOrders)
            .g(schedulerProvider.io())
            .a({ }, presenter::showError), disposables)

        pageSize = 0
        pageOffset = 0
        transactions.clear()

        // C0 puts the first-page request ahead of the load-more requests. X maps each request to
        // its history fetch, and errors are only logged.
        s7.a_2.a(observeTransactionRequests()
            .C0(Pagination.Request.firstPage(15))
            .X(::requestTransactionHistory)
            .H0(schedulerProvider.computation())
            .m0(schedulerProvider.ui())
            .E0({ }, Timber::d), disposables)
    }

    private fun consumeActiveOrders(list: List<ActiveOrderEntity>) {
        applyActiveOrders(list)
    }

    private fun observeTransactionRequests() = presenter.loadMoreRequests()
        .g0(::createHistoryRequest)

    /**
     * Replaces the held active orders. It reapplies notes from pending transactions and subscribes
     * to status updates for each order. Sales orders that are now active are taken out of the
     * history list, and a fresh first page is fetched to pick up notes.
     */
    private fun applyActiveOrders(activeOrders: List<ActiveOrderEntity>) {
        this.activeOrders.clear()
        this.activeOrders.addAll(activeOrders)

        if (pendingTransactions.isNotEmpty()) {
            pendingTransactions.forEach { transaction ->
                val activeOrder = this.activeOrders.firstOrNull { it.getId() == transaction.getId() }
                activeOrder?.setNote(transaction.getOrderNote().toString())
            }
        }

        // This forEach iterates the parameter, which is the same list whose contents were just
        // copied into this.activeOrders. A null subscription from observeOrderStatus is not
        // tracked.
        activeOrders.forEach { activeOrder ->
            activeOrderManager
                .observeOrderStatus(
                    activeOrder.getId(),
                    { updateOrderStatus(activeOrder, it) },
                    Timber::d
                )?.let { s7.a_2.a(it, disposables) }
        }

        // Removing from a CopyOnWriteArrayList copies the array, which keeps iteration safe while
        // a fetch callback adds to it.
        transactions.removeAll { isActiveOrderTransaction(it) }
        presenter.showTransactionHistory(transactions, pageSize == 15)
        presenter.showActiveOrders(this.activeOrders)

        s7.a_2.a(transactionRepository.getTransactionHistory(
            Pagination.Request.firstPage(15),
        ).g(schedulerProvider.io()).a(
            ::onTransactionHistoryFetched,
            Timber::d
        ), disposables)
    }

    private fun updateOrderStatus(activeOrder: ActiveOrderEntity, status: OrderStatusEntity) {
        presenter.updateActiveOrderStatus(activeOrder to status.getOrderStatus())
    }

    private fun isActiveOrderTransaction(tx: TransactionEntity) = activeOrders
        .map { it.getId() }.contains(tx.getId())

    /**
     * Builds an ActiveOrder for the order status screen from the active-order entity. Every item
     * gets quantity 1, and options are grouped by their group name. A null field becomes an empty
     * string or 0. The transaction comes from pendingTransactions, so it is null until a history
     * page containing this order has arrived.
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
            // The item's own quantity is not read; it is always 1.
            return@map RefinedMenuItem(quantity = 1, menuItem = menuItem)
        }

        val orderEntity = OrderEntity(
            orderId = entity.getId(),
            childItems = items ?: listOf(),
            orderType = entity.getServiceType().toString(),
            restaurantId = entity.getVendor()?.getId() ?: 0,
            note = entity.getNote(),
            transaction = pendingTransactions.firstOrNull { it.getId() == entity.getId() },
        )

        return ActiveOrder(
            OrderSubmitResultEntity(
                orderHistoryDetail = orderEntity,
            ),
            VenueEntity(
                name = entity.getVendor()?.getName(),
                id = entity.getVendor()?.getId() ?: 0,
                logoImage = entity.getVendor()?.getLogoImage(),
                coverImage = entity.getVendor()?.getCoverImage(),
            ),
            status = entity.getStatus(),
            earnPoint = true,
            orderNote = orderEntity.note
                ?: entity.getNote(),
        )
    }

    /**
     * Unregisters the back-press listener and disposes every subscription collected in
     * disposables.
     */
    override fun U2() {
        super.U2()

        androidEventsService.unregister(androidEventsListener)

        disposables.d()
    }

    private fun trackHistoryView(it: Unit) {
        val params = AnalyticsUtils.createBundle().apply {
            putString("customer_id", AnalyticsUtils.getCustomerId(userStatus))
        }

        firebaseAnalytics.logEvent("view_history_details", params)

        presenter.showHistoryDetails()
    }

    private fun refreshOrders(it: Unit) {
        refreshActiveOrders()
    }

    inner class DetailCallback : TransactionDetailInteractor.Listener {

        override fun closeTransactionDetail() {
            val listener = G2() as TransactionHistoryRouter

            listener.detachTransactionDetail()
        }
    }

    inner class FavouriteOrderCallback : VenueMenuInteractor.Listener {

        /**
         * Venue menus opened from history are never editable.
         */
        override fun isEditable(): Boolean {
            return false
        }

        override fun onFavouriteOrderSelected(favouriteOrderEntity: FavouriteOrderEntity) {
            closeVenueMenu(false, null)

            // Waits 300 ms on the main looper after detaching the venue menu before attaching it
            // again with the favourite order. The venue is built from the venue id alone.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                val listener = G2() as TransactionHistoryRouter

                listener.attachVenueMenu(
                    VenueEntity(
                        id = favouriteOrderEntity.getVenueId()
                    ),
                    favouriteOrderEntity,
                    true,
                )
            }, 300)
        }

        override fun closeVenueMenu(isHackyErrorRetry: Boolean, groupOrderEntity: GroupOrderEntity?) {
            val listener = G2() as TransactionHistoryRouter

            listener.detachVenueMenu()
        }
    }

    interface TransactionHistoryPresenter : BasePresenter {
        fun updateActiveOrderStatus(transaction: Pair<ActiveOrderEntity, Any?>)

        /**
         * cleared defaults to false. It is passed only when presentTransactionHistory shows the
         * first page.
         */
        fun showTransactionHistory(states: List<TransactionEntity>, hasMore: Boolean, cleared: Boolean = false)

        fun showHistoryDetails()

        fun showInfo()

        fun close(): o_2<Unit>

        fun infoClicks(): o_2<Unit>

        fun historyDetailsClicks(): o_2<Unit>

        fun transactionClicks(): o_2<TransactionEntity>

        fun activeOrderClicks(): o_2<ActiveOrderEntity>

        fun showActiveOrders(activeOrders: List<ActiveOrderEntity>)

        fun loadMoreRequests(): o_2<Unit>

        fun refreshRequests(): o_2<Unit>
    }

    companion object
}
