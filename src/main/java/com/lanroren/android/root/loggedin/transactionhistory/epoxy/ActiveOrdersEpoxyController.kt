/*
 * Builds the active-orders list. It shows an empty-state model when there are no orders, otherwise
 * one ActiveOrderItemModel per order carrying its latest known OrderStatus. The list and the
 * per-order statuses arrive separately, and each triggers a rebuild. Statuses live in a map keyed
 * by order id, so they survive list replacements.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy

import com.airbnb.epoxy.EpoxyController
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.transaction.model.ActiveOrderEntity

class ActiveOrdersEpoxyController(private val orderSelected: (ActiveOrderEntity) -> Unit) : EpoxyController() {

    /**
     * Entries are never removed, so a status persists for any order id that reappears in a later
     * list.
     */
    private val txOrderStatusMap: MutableMap<String, OrderStatus> = mutableMapOf()

    private var activeOrders: List<ActiveOrderEntity> = emptyList()

    private fun buildEmptyState() {
        add(
            ActiveOrdersEmptyStateEpoxyModel_()
                .id("activeOrdersEmptyState")
        )
    }

    /**
     * With no orders, only the empty-state model is added, even if statuses have been recorded.
     */
    override fun buildModels() {
        //check if active orders empty and build empty state
        if (activeOrders.isEmpty()) {
            buildEmptyState()
            return
        }
        //if not empty, build all items
        activeOrders.mapIndexed { _, activeOrder ->
            add(
                ActiveOrderItemModel_()
                    .id(activeOrder.id)
                    .activeOrder(activeOrder)
                    .scheduled(ActiveOrderHelper.isScheduled(activeOrder))
                    .orderStatus(txOrderStatusMap[activeOrder.id])
                    .onBind { _, holder, _ ->
                        holder.itemView.setOnClickListener {
                            // The lambda captures the entity from the build that bound this row,
                            // so a click reports that version of the order.
                            orderSelected(activeOrder)
                        }
                    }
            )
        }
    }

    /**
     * Replaces the whole list rather than merging it into the current one.
     */
    fun setActiveOrders(activeOrders: List<ActiveOrderEntity>) {
        this.activeOrders = activeOrders
        requestModelBuild()
    }

    /**
     * A later status for the same id overwrites the earlier one. A status can arrive before its
     * order is listed and will be shown once the list includes it.
     */
    fun setOrderStatus(txOrderStatus: Pair<ActiveOrderEntity, OrderStatus>) {
        txOrderStatusMap[txOrderStatus.first.id] = txOrderStatus.second
        requestModelBuild()
    }
}
