/*
 * Fills gaps between the history list code and the models it uses: an alias, a test for scheduled
 * orders, and two chained settings for the loading row.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy

import app.epoxy.models.LoaderModel2
import com.airbnb.epoxy.OnModelBoundListener
import com.brivobex.data.transaction.model.ActiveOrderEntity

/** The active orders empty state's model, as the controller names it. */
typealias ActiveOrdersEmptyStateEpoxyModel_ = ActiveOrdersEmptyStateEpoxyModel2

/** Whether an active order was placed for later: its venue gets it after a schedule offset. */
object ActiveOrderHelper {
    /**
     * A positive offset means the order is scheduled: 30 gives true, while 0 or any negative value
     * gives false.
     */
    fun isScheduled(activeOrder: ActiveOrderEntity): Boolean = activeOrder.scheduleOffset > 0
}

/** The loading row's id, new on each build so the row is bound (and asks for more) each time. */
fun LoaderModel2.uniqueId(id: Double): LoaderModel2 = apply { id(id) }

/** Runs when the loading row is bound, that is, when the list has scrolled to its end. */
@Suppress("UNCHECKED_CAST")
fun LoaderModel2.onBind(listener: (LoaderModel2, Any?, Int) -> Unit): LoaderModel2 = apply {
    // The Kotlin lambda is wrapped as an Epoxy bound listener, which passes model, view and
    // position through unchanged.
    setCallback(OnModelBoundListener<LoaderModel2, Any?> { model, view, position -> listener(model, view, position) })
}
