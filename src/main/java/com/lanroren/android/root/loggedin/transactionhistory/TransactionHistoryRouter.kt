/*
 * Opens and closes two full-screen children over fullScreenView: a transaction detail and a venue
 * menu. Each show method builds a child router, adds its view to fullScreenView and attaches it.
 * Each hide method detaches the child, removes its view and clears the field, so a field is
 * non-null only while its child is shown. Before the venue menu makes the status bar transparent,
 * its show methods save the current status bar state, and hideVenueMenu restores that state.
 */
package com.lanroren.android.root.loggedin.transactionhistory

import com.uber.rib.core.ViewRouter
import android.view.ViewGroup
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuRouter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuView
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.TransactionDetailBuilder
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.TransactionDetailRouter
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.transaction.model.TransactionEntity
import com.brivobex.data.venue.entity.VenueEntity
import app.core.Background
import core.applyStatusBar
import core.getCurrentStatusBar
import core.setTransparentStatusBar

class TransactionHistoryRouter(
    view: TransactionHistoryView,
    interactor: TransactionHistoryFragment,
    component: TransactionHistoryBuilder.TransactionHistoryComponent,
    private val fullScreenView: ViewGroup,
    private val transactionDetailBuilder: TransactionDetailBuilder,
    private val venueMenuBuilder: VenueMenuBuilder,
) : ViewRouter<TransactionHistoryView, TransactionHistoryFragment>(view, interactor, component) {

    /**
     * Non-null only between showTransactionDetail and the next hideTransactionDetail.
     */
    private var transactionDetail: TransactionDetailRouter? = null
    private var venueMenu: VenueMenuRouter? = null
    /**
     * The status bar state from before a venue menu opened. It is applied again and then cleared
     * in hideVenueMenu.
     */
    private var savedViewState: Background? = null

    fun showTransactionDetail(transaction: TransactionEntity) {
        // Any previous detail router is hidden and detached before it is replaced.
        hideTransactionDetail()
        transactionDetail = transactionDetailBuilder
                .buildRouter(fullScreenView, transaction)
        fullScreenView.addView(transactionDetail?.view)
        attachChild(transactionDetail!!)
    }

    fun showActiveOrderMenu(activeOrder: ActiveOrder) {
        // If a menu is already open, a second active-order request is ignored. The open menu and
        // the state saved for it stay as they are.
        if (venueMenu != null) {
            return
        }

        venueMenu = venueMenuBuilder
                .buildRouter(
                        parentViewGroup = fullScreenView,
                        venue = activeOrder.venue,
                        activeOrder = activeOrder
                )
        // The state is captured before the status bar becomes transparent, so the restore brings
        // back the earlier look. If it were captured afterwards, the restore would only apply
        // transparency again.
        savedViewState = fullScreenView.getCurrentStatusBar()
        fullScreenView.setTransparentStatusBar()
        fullScreenView.addView(venueMenu?.view)
        attachChild(venueMenu!!)
    }

    fun showFavouriteVenueMenu(venueEntity: VenueEntity, favouriteOrder: FavouriteOrderEntity?, shouldDisplayGuestLogin: Boolean) {
        // Unlike the active order path, there is no guard, so an open menu is hidden and then
        // replaced.
        hideVenueMenu()
        venueMenu = venueMenuBuilder
                .buildRouter(
                        parentViewGroup = fullScreenView,
                        venue = venueEntity,
                        favouriteOrder = favouriteOrder
                )
        // hideVenueMenu above has already restored the status bar, so this saves the underlying
        // state and not the transparent one left by the replaced menu.
        savedViewState = fullScreenView.getCurrentStatusBar()
        fullScreenView.setTransparentStatusBar()
        fullScreenView.addView(venueMenu?.view)
        attachChild(venueMenu!!)
    }

    fun hideTransactionDetail() {
        // Does nothing if no detail is open, so showTransactionDetail can call it every time.
        transactionDetail?.let {
            detachChild(it)
            fullScreenView.removeView(it.view)
            transactionDetail = null
        }
    }

    fun hideVenueMenu() {
        venueMenu?.let {
            detachChild(it)
            // The status bar is restored only if a state was saved. Clearing it stops a later hide
            // from applying a stale state.
            savedViewState?.run { fullScreenView.applyStatusBar(this) }
            savedViewState = null
            (it.view as VenueMenuView?)?.hideBanner()
            fullScreenView.removeView(it.view)
            venueMenu = null
        }
    }

    override fun willDetach() {
        super.willDetach()
        // Runs when this router is about to detach. Only the transaction detail is detached and
        // removed here.
        hideTransactionDetail()
    }
}
