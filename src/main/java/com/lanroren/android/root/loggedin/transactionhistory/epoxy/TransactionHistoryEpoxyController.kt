/*
 * Builds the paged transaction history list: one item per transaction with any known status, then
 * a loader row while more pages may exist. Binding the loader requests the next page once, by
 * setting loadingMore and calling loadMoreListener. The caller then supplies the full list through
 * setTransactionHistory, which clears loadingMore. At most one page request is therefore
 * outstanding at a time. Status updates are stored per transaction id and survive list
 * replacements.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy

import com.airbnb.epoxy.EpoxyController
import com.brivobex.data.order.model.OrderStatus
import com.brivobex.data.transaction.model.TransactionEntity
import app.epoxy.models.LoaderModel2 as LoaderModelModel_

class TransactionHistoryEpoxyController(
    private val loadMoreListener: () -> Unit,
    private val transactionSelected: (TransactionEntity) -> Unit
) : EpoxyController() {

    private val txOrderStatusMap: MutableMap<String, OrderStatus> = mutableMapOf()

    private var transactionHistory: List<TransactionEntity> = emptyList()
    private var hasMoreToLoad: Boolean = false
    /**
     * Starting as true makes the first build show the loader instead of the empty state before any
     * data has arrived.
     */
    private var loadingMore: Boolean = true
    var hasBeenRefreshed: Boolean = false

    override fun buildModels() {
        // Example: an empty list with loadingMore still true skips this branch and shows the
        // loader alone.
        if (transactionHistory.isEmpty() && !loadingMore) {
            add(
                TransactionHistoryEmptyStateModel()
                    .id("transactionHistoryEmptyState")
            )
            return
        }

        transactionHistory.mapIndexed { _, transaction ->
            add(
                TransactionItemModel_()
                    .id(transaction.id)
                    .transaction(transaction)
                    .orderStatus(txOrderStatusMap[transaction.id])
                    .onBind { _, holder, _ ->
                        holder.itemView.setOnClickListener {
                            transactionSelected(transaction)
                        }
                    }
            )
        }

        // Example: with hasMoreToLoad false and loadingMore false, no loader is added and the list
        // simply ends.
        if (hasMoreToLoad || loadingMore) {
            add(
                LoaderModelModel_()
                    .uniqueId(Math.random())
                    .onBind { _, _, _ ->
                        // Reaching the loader triggers the next page request
                        if (hasMoreToLoad && !loadingMore) {
                            // This is set before invoking the listener so that repeated binds of
                            // the loader before the data arrives do not request the same page
                            // again.
                            loadingMore = true
                            loadMoreListener.invoke()
                        }
                    }
            )
        }
    }

    fun setOrderStatus(txOrderStatus: Pair<TransactionEntity, OrderStatus>) {
        txOrderStatusMap[txOrderStatus.first.id] = txOrderStatus.second
        requestModelBuild()
    }

    /**
     * The list replaces the previous one rather than being appended to it, so the caller must pass
     * every page loaded so far.
     */
    fun setTransactionHistory(transactionHistory: List<TransactionEntity>, hasMoreToLoad: Boolean) {
        // Clearing the flag lets the next loader bind request another page, as long as
        // hasMoreToLoad is true.
        loadingMore = false
        this.transactionHistory = transactionHistory
        this.hasMoreToLoad = hasMoreToLoad

        // TODO Only build if changed
        requestModelBuild()
    }

    companion object {
        const val ITEMS_LEFT_THRESHOLD = 12
    }
}
