/*
 * Keeps a minimized order-status banner in step with the user's active order and any group order
 * party. On activation it hides the banner, then subscribes to user status, group-party updates,
 * the cached active order and party, the live active-order stream and presenter events, all held
 * in one CompositeDisposable that willResignActive disposes. A single order's live status
 * subscription lives apart in statusDisposable and is replaced whenever the active order changes.
 * When the banner is shown again, an active order wins over a group order, and with neither the
 * banner is hidden. Group-party updates decide between an error banner, hiding, clearing the
 * party, or rewriting the active order's id to the user's sales order id.
 */
package com.lanroren.android.root.loggedin.home.minimizedorderstatus

import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle
import io.reactivex.Notification

import io.reactivex.Observable

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuListener
import com.lanroren.android.root.loggedin.home.minimizedorderstatus.MinimizedOrderStatusPresenter as MinimizedOrderStatusRouter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor as GroupOrderManager
import com.brivobex.data.exception.NotFoundException
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.order.model.OrderStatusEntity
import com.brivobex.data.orderparty.OrderPartyRepository
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.orderparty.model.OrderPartyMember
import com.brivobex.data.venue.entity.VenueEntity

import com.uber.rib.workflow.core.Step
import io.reactivex.disposables.CompositeDisposable

import io.reactivex.disposables.Disposable

import userstatus.UserStatus
import userstatus.UserStatusStream

import scheduler.SchedulerProvider

import config.ConfigStream

import io.reactivex.rxkotlin.addTo

import timber.log.Timber

import java.util.Optional

import javax.inject.Inject

/**
 * Acts as an ActiveOrdersActionableItem, so a workflow can reach this interactor through
 * createWorkflow.
 */
class MinimizedOrderStatusInteractor : Interactor<MinimizedOrderStatusInteractor.Presenter, MinimizedOrderStatusRouter>(), ActiveOrdersActionableItem {

    @Inject
    lateinit var presenter: MinimizedOrderStatusInteractor.Presenter
    @Inject
    lateinit var activeOrderManager: OrderStatusInteractor
    @Inject
    lateinit var groupOrderManager: GroupOrderManager
    @Inject
    lateinit var orderPartyRepository: OrderPartyRepository
    @Inject
    lateinit var orderRepository: OrderRepository
    @Inject
    lateinit var dependencyProvider: ConfigStream
    @Inject
    lateinit var userStatusStream: UserStatusStream
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Last value seen from userStatusStream and null before the first emission; read when the
     * party leader submits or pays, to learn the current user's id.
     */
    private var currentUserStatus: UserStatus? = null
    /**
     * Kept outside the composite so it can be disposed and replaced on each active-order change
     * without touching the other subscriptions.
     */
    private var statusDisposable: Disposable? = null
    private val disposables = CompositeDisposable()

    override fun willResignActive() {
        super.willResignActive()
        // Both kinds of subscription must go here, since statusDisposable is not part of the
        // composite.
        disposables.dispose()
        statusDisposable?.dispose()
        statusDisposable = null
    }

    override fun didBecomeActive(view: Bundle?) {
        super.didBecomeActive(view)
        // Starts hidden so the banner shows nothing until one of the streams below reports an
        // order or a party.
        presenter.hideOrderStatus()

        var disposable = userStatusStream
            .observable()
            .subscribe(this@MinimizedOrderStatusInteractor::onUserStatusChanged)
        disposable.addTo(disposables)

        subscribeOrderParty()
        subscribeActiveOrder()

        // A cached party that is emitted is pushed into the group order manager, and errors are
        // only logged.
        disposable = groupOrderManager.getCachedOrderParty()
            .subscribe(this@MinimizedOrderStatusInteractor::showGroupOrder, this@MinimizedOrderStatusInteractor::logError)
        disposable.addTo(disposables)

        disposable = activeOrderManager.observeActiveOrder()
            .subscribe(this@MinimizedOrderStatusInteractor::onActiveOrderOptional)
        disposable.addTo(disposables)

        // Each presenter event recomputes what the banner shows, using the same precedence as the
        // workflow path.
        disposable = presenter.getOrderStatusEvents().subscribe { showOrderStatus() }
        disposable.addTo(disposables)
    }

    /**
     * The step resolves on the first VenueMenuEvents emission, and subscribing to it first
     * refreshes the banner through onOrderChanged.
     */
    override fun createWorkflow(): Step<*, *> {
        val router = router as MinimizedOrderStatusRouter
        // The order status is shown again as soon as the selection is subscribed to.
        return Step.from(router.VenueMenuEvents
            .doOnSubscribe(this@MinimizedOrderStatusInteractor::onOrderChanged)
            .firstOrError()
            .map { toWorkflowStep(it) })
    }

    private fun toWorkflowStep(venueMenuListener: VenueMenuListener) = Step.Data.toActionableItem(venueMenuListener)

    private fun onUserStatusChanged(userStatus: UserStatus) {
        currentUserStatus = userStatus
        // A guest cannot hold a group order, so the party is dropped and the banner hidden.
        if (userStatus is UserStatus.GuestState) {
            groupOrderManager.clearGroupOrder()
            presenter.hideOrderStatus()
        }
    }

    /**
     * The argument is ignored; it exists only to match the consumer signature that doOnSubscribe
     * expects.
     */
    private fun onOrderChanged(it: Any) {
        showOrderStatus()
    }

    private fun onOrderStatusChanged(activeOrder: ActiveOrder, statusEntity: OrderStatusEntity) {
        presenter.showOrderStatusEntity(statusEntity,  activeOrder)
    }

    private fun showGroupOrder(groupOrderEntity: GroupOrderEntity) {
        groupOrderManager.setGroupOrder(groupOrderEntity)
    }

    /**
     * Precedence example: with an active order and a group order both present, only the active
     * order is routed; with neither, the party is cleared and the banner hidden.
     */
    private fun showOrderStatus() {
        val activeOrder = activeOrderManager.findActiveOrder()
        if (activeOrder != null) {
            (router as MinimizedOrderStatusRouter).showActiveOrder(activeOrder)
            return
        }

        val groupOrder = groupOrderManager.groupOrder
        if (groupOrder == null) {
            groupOrderManager.clearGroupOrder()
            presenter.hideOrderStatus()
            return
        }

        // A VenueEntity with just the vendor id and name is enough to route to the party's venue.
        val venueEntity = VenueEntity(
            id = groupOrder.vendorId,
            name = groupOrder.vendorName
        )
        (router as MinimizedOrderStatusRouter).showVenue(venueEntity)
    }

    /**
     * Reads the cached active order on the provider's schedulers, hands it to the active order
     * manager, and logs failures at debug level.
     */
    private fun subscribeActiveOrder() {
        orderRepository.getCachedActiveOrder()
            .compose(schedulerProvider.applySchedulers())
            .subscribe(this::onActiveOrderSelected, Timber::d)
            .addTo(disposables)
    }

    private fun onActiveOrderSelected(activeOrder: ActiveOrder) {
        activeOrderManager.addActiveOrder(activeOrder)
    }

    private fun logError(error: Throwable) {
        Timber.d(error)
    }

    interface Presenter {
        fun showOrderStatusEntity(orderEntity: OrderStatusEntity, activeOrder: ActiveOrder?)
        fun hideOrderStatus()
        fun showActiveOrder(activeOrder: ActiveOrder)
        fun getOrderStatusEvents(): Observable<Unit>
        fun showGroupOrderParty(entity: GroupOrderEntity)
    }

    /**
     * Going back only hides the venue menu, handleBackPress returns false so the press is not
     * consumed, and favouriting is ignored.
     */
    inner class MinimizedOrderStatusListener : VenueMenuFragment.VenueMenuListener {

        override fun onBack(refreshCart: Boolean, groupOrderEntity: GroupOrderEntity?) {
            (router as MinimizedOrderStatusRouter).hideVenueMenu()
        }

        override fun handleBackPress(): Boolean {
            return false
        }

        override fun onFavouriteOrder(favouriteOrderEntity: FavouriteOrderEntity) {
        }
    }

    private fun subscribeOrderParty() {
        // The callback's notification is untyped, so it is cast to a GroupOrderEntity notification
        // before handling.
        groupOrderManager.subscribeGroupOrder { @Suppress("UNCHECKED_CAST") onOrderPartyUpdate(it as Notification<GroupOrderEntity>) }
            .addTo(disposables)
    }

    private fun onOrderPartyUpdate(result: Notification<GroupOrderEntity>) {
        when {
            (result.isOnComplete || result.isOnError) -> {
                // An error that is not NotFoundException shows an error banner with no active
                // order; completion or NotFoundException just hides it.
                if (!(result.error is NotFoundException) && !result.isOnComplete) {
                    presenter.showOrderStatusEntity(
                        OrderStatusEntity(
                            orderStatus = OrderStatus.Error("The group order faced an issue", null)
                        ),
                        null
                    )
                } else {
                    presenter.hideOrderStatus()
                }
                // The cached party is cleared in every terminal case, fire-and-forget on the
                // provider's schedulers.
                orderPartyRepository.clearOrderParty()
                    .compose(schedulerProvider.applySchedulers<Unit>())
                    .subscribe()
                    .addTo(disposables)
            }

            result.isOnNext -> {
                val groupOrderEntity = requireNotNull(result.value)
                Timber.d("order party: %s", result.value)
                presenter.showGroupOrderParty(groupOrderEntity)

                // A failed party is cleared with an error notification and returns before caching,
                // so the stale party is not stored.
                if (groupOrderEntity.status == "ORDER_FAILED") {
                    groupOrderManager.clearGroupOrder(Notification.createOnError<Any>(Throwable("Order failed")))
                    return
                } else if ((groupOrderEntity.status == "CLOSED"
                        && groupOrderEntity.leaderStatus == "ACCEPTED") ||
                    (groupOrderEntity.leaderStatus == "ORDER_PAID"
                        && groupOrderEntity.memberStatus == "ACCEPTED")){

                    // Finished states: a closed party whose leader accepted, or a paid leader with
                    // an accepted member. The party, the banner and the active order are all
                    // removed.
                    groupOrderManager.clearGroupOrder()
                    presenter.hideOrderStatus()
                    activeOrderManager.removeActiveOrder()
                    return
                }

                // Only parties that are neither failed nor finished reach the cache.
                orderPartyRepository.cacheOrderParty(groupOrderEntity)
                    .compose(schedulerProvider.applySchedulers<Unit>())
                    .subscribe()
                    .addTo(disposables)

                // Once the leader has submitted or paid, each participant's own sales order can be
                // tracked.
                if (groupOrderEntity.leaderStatus == "ORDER_SUBMITTED" ||
                    groupOrderEntity.leaderStatus == "ORDER_PAID"
                ) {
                    val userStatus = currentUserStatus
                    val userEntity = if (userStatus is UserStatus.LoggedIn) {
                        userStatus.user
                    } else {
                        // Reaching this branch while not logged in throws, stopping the handling
                        // of this update.
                        throw IllegalArgumentException("Required value was null.")
                    }
                    // The leader's sales order id is kept on the party; every other member carries its own.
                    val orderId = if (groupOrderEntity.leaderCustomerId == null ||
                        groupOrderEntity.leaderCustomerId != userEntity.id
                    ) {
                        // Example: the user is a member, not the leader, so the sales order id is
                        // taken from the member entry whose customerId matches the user's id; no
                        // match gives null.
                        groupOrderEntity.members?.firstOrNull { orderPartyMember: OrderPartyMember -> orderPartyMember.customerId == userEntity.id }?.salesOrderId
                    } else groupOrderEntity.salesOrderId
                    // With no sales order id found, the party is left as is and nothing is
                    // tracked.
                    orderId?.let {
                        Timber.d(
                            "partyStatus: %s %s %s",
                            "subscribing to orderStatus",
                            it,
                            groupOrderEntity.id
                        )
                        val activeOrder: ActiveOrder? = activeOrderManager.findActiveOrder()
                        groupOrderManager.clearGroupOrder()
                        // Only the order id changes, to the sales order id as a string; the rest
                        // of the active order is copied through.
                        val order = activeOrder!!.order.copy(id = it.toString())
                        val orderSubmitResultEntity = activeOrder.orderSubmitResult.copy(order = order)
                        activeOrderManager.addActiveOrder(activeOrder.copy(orderSubmitResult = orderSubmitResultEntity))
                    }
                }
            }
        }
    }

    private fun onActiveOrderOptional(activeOrderOptional: Optional<ActiveOrder>) {
        // An empty Optional becomes null and takes the hide branch.
        val activeOrder = activeOrderOptional.orElse(null)
        if (activeOrder == null) {
            statusDisposable?.dispose()
            statusDisposable = null
            presenter.hideOrderStatus()
        } else {
            // Any earlier status subscription is dropped first, so at most one order's status
            // drives the banner.
            statusDisposable?.dispose()
            // An active order still holding the party's temporary id "orderPartyTempId" is handed
            // to the group order manager and gets no status subscription.
            if (activeOrder.groupOrder != null && activeOrder.orderId == "orderPartyTempId") {
                groupOrderManager.setGroupOrder(activeOrder.groupOrder!!)
            } else {
                presenter.showActiveOrder(activeOrder)
                statusDisposable = activeOrderManager
                    .subscribeOrderStatus(activeOrder.orderId,
                        { status -> onOrderStatusChanged(activeOrder, status)},
                        Timber::d)
            }
        }
    }
}
