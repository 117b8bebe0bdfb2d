/*
 * Routes the transaction detail screen to two full-screen child screens: a help screen built for a
 * transaction and a venue menu. Each child's router is kept in a field and its view is placed in
 * the shared full-screen container. The field is non-null only while that child is attached. The
 * show methods refuse to open a second copy, and the remove methods reverse the show steps and
 * clear the field. Both children are removed when this router detaches.
 */
package com.lanroren.android.root.loggedin.transactionhistory.transactiondetail

import com.uber.rib.core.ViewRouter

import android.view.ViewGroup

import core.restoreStatusBar

import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuRouter
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.HistoryHelpBuilder
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.HistoryHelpRouter
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.historyhelp.buildRouter
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.data.venue.entity.VenueEntity

class TransactionDetailRouter(
    view: TransactionDetailView,
    interactor: TransactionDetailActivity,
    component: TransactionDetailBuilder.TransactionDetailComponent,
    private val fullScreenView: ViewGroup,
    private val venueMenuBuilder: VenueMenuBuilder,
    private val historyHelpBuilder: HistoryHelpBuilder
) : ViewRouter<TransactionDetailView, TransactionDetailActivity>(view, interactor, component) {

    /**
     * Non-null exactly while the venue menu is attached and its view sits in fullScreenView.
     */
    private var venueMenuRouter: VenueMenuRouter? = null
    private var historyHelpRouter: HistoryHelpRouter? = null

    override fun willDetach() {
        super.willDetach()
        // Tear down any child screens that are still attached
        removeVenueMenu()
        removeHistoryHelp()
    }


    fun showHistoryHelp(transaction: TransactionEntity) {
        // A second call while help is shown does nothing, so the first router is never lost.
        if (historyHelpRouter != null) {
            return
        }
        historyHelpRouter = historyHelpBuilder.buildRouter(
            fullScreenView,
            transaction
        )
        // The view is added to the container before the child router is attached.
        fullScreenView.addView(historyHelpRouter?.view)
        attachChild(historyHelpRouter!!)
    }

    /**
     * Like showHistoryHelp, does nothing while a venue menu is already shown, so the field is
     * never overwritten.
     */
    fun showVenueMenu(venueEntity: VenueEntity, favouriteOrder: FavouriteOrderEntity?) {
        if (venueMenuRouter != null) {
            return
        }
        venueMenuRouter = venueMenuBuilder.buildRouter(
            fullScreenView,
            venueEntity,
            favouriteOrder = favouriteOrder
        )
        fullScreenView.addView(venueMenuRouter?.view)
        attachChild(venueMenuRouter!!)
    }

    fun removeHistoryHelp() {
        // Does nothing if no help screen is shown, so it can be called at any time.
        val router = historyHelpRouter ?: return
        detachChild(router)
        fullScreenView.removeView(router.view)
        historyHelpRouter = null
    }

    fun removeVenueMenu() {
        val router = venueMenuRouter ?: return
        detachChild(router)
        fullScreenView.removeView(router.view)
        // Only removing the venue menu restores the status bar; removing help does not.
        fullScreenView.restoreStatusBar()
        venueMenuRouter = null
    }
}
