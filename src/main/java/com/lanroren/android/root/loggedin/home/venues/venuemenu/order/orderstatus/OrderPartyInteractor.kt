/*
 * Keeps the user's current group order and one live status stream for its invite code, and
 * republishes that stream through a relay of Notification values. setGroupOrder starts the stream,
 * which first tears down any stream for a different code. It then caches the order and emits it.
 * Repository events are materialized, so errors and completion reach observers as plain values and
 * never end the relay. clearGroupOrder disposes the stream and emits a closing notification.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus

import com.brivobex.data.orderparty.OrderPartyRepository
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class OrderPartyInteractor(
    private val orderPartyRepository: OrderPartyRepository
) {
    /**
     * A BehaviorRelay replays the latest notification to each new subscriber, so late observers
     * still see the current order or the last clear.
     */
    private val groupOrderRelay = BehaviorRelay.create<Notification<*>>()
    /**
     * Pairs the invite code with its disposable so that a repeat call with the same code can be
     * detected.
     */
    private var statusSubscription: Pair<String, Disposable>? = null
    /**
     * Updated on every stream emission, while groupOrder changes only through setGroupOrder and
     * clearGroupOrder.
     */
    var pendingGroupOrder: GroupOrderEntity? = null
        private set
    var groupOrder: GroupOrderEntity? = null
        private set


    private fun subscribeToInviteCode(inviteCode: String) {
        if (inviteCode == statusSubscription?.first) return; // Already subscribed

        clearGroupOrder()

        val groupOrderConsumer: (Notification<*>) -> Unit = { groupOrder ->
            pendingGroupOrder = groupOrder.value as GroupOrderEntity?
        }
        val updateUserGroupOrderSubscription = orderPartyRepository.subscribeToOrderPartyStatus(inviteCode)
            .materialize()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(groupOrderConsumer)
            .subscribe(groupOrderRelay::accept)
        statusSubscription = inviteCode to updateUserGroupOrderSubscription
    }

    /**
     * The repository cache and groupOrder are cleared on every call, but the relay is notified
     * only when a stream was active.
     */
    fun clearGroupOrder(notification: Notification<*> = Notification.createOnComplete<Any>()) {
        with(orderPartyRepository) {
            clearOrderParty().subscribe()
            this@OrderPartyInteractor.groupOrder = null
            val disposable = statusSubscription?.second
            disposable?.let {
                it.dispose()
                statusSubscription = null
                pendingGroupOrder = null
                groupOrderRelay.accept(notification)
            }
        }
    }

    fun setGroupOrder(groupOrder: GroupOrderEntity) {
        with(orderPartyRepository) {
            // Subscribing first matters, because a new code triggers clearGroupOrder, which nulls
            // the fields that the lines below then set.
            subscribeToInviteCode(groupOrder.inviteCode)
            this@OrderPartyInteractor.apply {
                cacheOrderParty(groupOrder).subscribe()
                pendingGroupOrder = groupOrder
                this@OrderPartyInteractor.groupOrder = groupOrder
                groupOrderRelay.accept(Notification.createOnNext(groupOrder))
            }
        }
    }

    fun observeGroupOrder(): Observable<Notification<*>> {
        return groupOrderRelay.hide()
    }

    fun getCachedOrderParty() = orderPartyRepository.getCachedOrderParty()

    /**
     * Errors from the relay are only logged at debug level.
     */
    fun subscribeGroupOrder(consumer: (Notification<*>) -> Unit): Disposable {
        return groupOrderRelay
            .subscribe(
                consumer
            ) { Timber.d(it) }
    }
}
