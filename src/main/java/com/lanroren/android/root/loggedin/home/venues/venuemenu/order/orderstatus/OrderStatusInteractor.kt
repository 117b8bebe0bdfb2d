/*
 * Tracks the user's active orders and exposes both the single current active order and a status
 * stream per order. addActiveOrder starts a status subscription for real order ids, stores the
 * order in place of any duplicate, caches the current order through the repository and publishes
 * it. removeActiveOrder disposes the current order's subscription, drops it, caches or evicts the
 * next order and publishes again. Status updates are fetched on io and delivered on the main
 * thread into a per-order BehaviorRelay, so late subscribers still get the latest status.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus

import com.brivobex.data.order.OrderRepository
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.OrderStatusEntity
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Optional
import timber.log.Timber

/**
 * Keeps the list of active orders, one status stream per tracked order id, and republishes the
 * current active order on every change.
 */
class OrderStatusInteractor(
    private val orderRepository: OrderRepository
) {

    var active: Boolean = false

    // Order observables with their respective subscriptions
    private val orderSubscriptions = linkedMapOf<String, Pair<BehaviorRelay<OrderStatusEntity>, Disposable>>()
    // Observable relay for active order changes
    private val activeOrderRelay = BehaviorRelay.create<Optional<ActiveOrder>>()

    /**
     * Holds at most one entry per order id, since addActiveOrder removes a matching id before
     * adding.
     */
    private val orders = mutableListOf<ActiveOrder>()

    fun trackOrderStatus(orderId: String, orderPartyId: String?) {
        // A second call for the same id keeps the existing stream and subscription.
        if (orderSubscriptions[orderId] != null) return // Already tracking status

        // BehaviorRelay replays its latest value, so anyone subscribing through findStatusStream
        // gets the current status straight away.
        val orderStatusRelay = BehaviorRelay.create<OrderStatusEntity>()
        // Errors are only logged; after an error the repository stream ends, and the relay keeps
        // its last value with no further updates.
        val statusDisposable =
            orderRepository.subscribeToOrderStatus(orderId, orderPartyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderStatusRelay::accept, Timber::d)
        // The entry is stored before the first status arrives, so findStatusStream can return a
        // stream that has not emitted yet.
        orderSubscriptions.put(orderId, orderStatusRelay to statusDisposable)
    }

    /**
     * Observe the active order state.
     *
     * @return The observable representing the active order state.
     */
    fun observeActiveOrder(): Observable<Optional<ActiveOrder>> =
        activeOrderRelay.hide()

    /**
     * Remove the current active order and publish a new one.
     */
    fun removeActiveOrder() {
        // Does nothing when there is no active order.
        val currentOrder = findActiveOrder() ?: return
        val orderId = currentOrder.orderId
        // Disposing stops updates into the relay; anyone already subscribed to the relay receives
        // nothing more, but the stream is never completed.
        orderSubscriptions[orderId]?.second?.dispose() // Remove the ActiveOrder subscription

        orderSubscriptions.remove(orderId)
        // Find and remove the matching order
        orders.removeAll { it.orderId == orderId }

        // Find the next active order
        val nextOrder = findActiveOrder()

        // If there is a nextOrder cache it. If not then remove the cached order.
        nextOrder?.let { orderRepository.cacheActiveOrder(nextOrder).subscribe() }
            ?: orderRepository.evictActiveOrder().subscribe()

        // Notify the observers with the new active order
        activeOrderRelay.accept(Optional.ofNullable(findActiveOrder()))
    }

    /**
     * Add a new active order and publish it.
     *
     * @param activeOrder The new active order.
     */
    fun addActiveOrder(activeOrder: ActiveOrder) {
        // The temporary order party placeholder has no real order id, so its status is not
        // tracked.
        if (activeOrder.orderId != "orderPartyTempId") {
            trackOrderStatus(activeOrder.orderId, activeOrder.orderPartyId)
        }

        // Remove duplicates
        // Remove any matching or temporary order party orders
        orders.removeAll {
            (activeOrder.orderPartyId != null && it.orderId == "orderPartyTempId") ||
                    it.orderId == activeOrder.orderId
        }

        // Publish the new active order
        orders.add(activeOrder)
        // The order just added is not necessarily the one published: an order party order, or a
        // higher id already held, still wins. For example, adding id 41 while 57 is held publishes
        // 57 again.
        val currentOrder = findActiveOrder()
        if (currentOrder != null) {
            // The cache call is started but not waited for before the relay publishes below.
            orderRepository.cacheActiveOrder(currentOrder).subscribe()
        }
        // Publishes every time, even when the current order did not change.
        activeOrderRelay.accept(Optional.ofNullable(findActiveOrder()))
    }

    /**
     * Find the current active order from the tracked orders.
     *
     * @return The current active order, or null if not found.
     */
    fun findActiveOrder(): ActiveOrder? {
        // An order party order wins over all others; otherwise the highest numeric id wins. The
        // ids must parse as integers, so e.g. ids "41" and "57" give 57.
        return orders.firstOrNull {
            // firstOrNull follows list order, and adding moves an id to the end, so with two order
            // party orders the one added earlier wins.
            it.orderPartyId != null
        } ?: orders.maxByOrNull { it.orderId.toInt() }
    }

    fun findStatusStream(orderId: String): Observable<OrderStatusEntity>? {
        // Null when the id is not being tracked.
        val (relay, _) = orderSubscriptions[orderId] ?: return null
        // hide() stops callers from pushing values into the relay.
        return relay.hide()
    }

    fun subscribeOrderStatus(
        orderId: String,
        consumer: (OrderStatusEntity) -> Unit,
        error: (Throwable) -> Unit
    ): Disposable? {
        // Returns null when the id is not tracked, so the caller gets no Disposable to manage.
        val statusStream = findStatusStream(orderId) ?: return null
        // subscribeOn(io) only affects subscribing to the relay; values still arrive on the main
        // thread through observeOn.
        return statusStream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(consumer, error)
    }
}
