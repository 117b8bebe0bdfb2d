/*
 * Holds the favourite-order list and the order being reordered, and turns them into Epoxy models.
 * Each setter stores its value, then calls requestModelBuild, so buildModels rebuilds from the
 * latest state: one card per order, or a single empty-state model when the list is empty.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders.epoxy

import com.airbnb.epoxy.EpoxyController
import com.brivobex.data.order.model.FavouriteOrderEntity

internal class FavouriteOrderEpoxyController(
    private val orderSelectedListener: (FavouriteOrderEntity) -> Unit,
    private val deleteListener: (FavouriteOrderEntity) -> Unit,
    private val historyListener: () -> Unit
) : EpoxyController() {

    private var favouriteOrders = emptyList<FavouriteOrderEntity>()
    private var currentlyOrdering: FavouriteOrderEntity? = null
    private var isViewHistoryEnabled = false

    override fun buildModels() {
        if (favouriteOrders.isNotEmpty()) {
            // Cards are keyed by order.id so Epoxy can match them across rebuilds; only the order
            // equal to currentlyOrdering is marked as reordering.
            favouriteOrders.map { order ->
                FavouriteOrderBaseModel_().apply {
                    id(order.id)
                    order(order)
                    reordering(order == currentlyOrdering)
                    listener(orderSelectedListener)
                    deleteListener(this@FavouriteOrderEpoxyController.deleteListener)
                }.let { add(it) }
            }
        } else {
            FavouriteOrderEmptyStateModel().apply {
                id("favouriteOrderEmptyState")
            }.let { add(it) }
        }
    }

    fun setFavouriteOrders(favouriteOrders: List<FavouriteOrderEntity>) {
        this.favouriteOrders = favouriteOrders
        requestModelBuild()
    }

    fun toggleReordering(favouriteOrder: FavouriteOrderEntity, isReordering: Boolean) {
        // Passing false clears the mark whatever order is given.
        currentlyOrdering = if (isReordering) favouriteOrder else null
        requestModelBuild()
    }

    fun toggleViewHistory(enabled: Boolean) {
        isViewHistoryEnabled = enabled
        requestModelBuild()
    }
}
