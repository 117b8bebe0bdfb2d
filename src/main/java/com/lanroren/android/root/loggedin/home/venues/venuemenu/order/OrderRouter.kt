/*
 * Manages the child screens shown over one shared full-screen ViewGroup: click to pay, payments,
 * order refinement, order status and review order. Each show method builds its child, adds the
 * child's view and attaches the child router. Each remove method detaches the child, removes its
 * view and clears the field. Screens that can appear only once are guarded by a null check on
 * their field. Refinements can stack in a list keyed by menu item id. willDetach runs every remove
 * method so no child outlives this router.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order

import android.view.ViewGroup
import app.core.ActionQueue
import app.core.AnimationHelper
import core.setDefaultStatusBar
import core.setTransparentStatusBar
import com.uber.rib.core.ViewRouter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay.ClickToPayScreenFactory as ClickToPayBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay.ClickToPayPresenter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusRouter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderStatusViewBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.ReviewOrderRouter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement.OrderRefinementFactory as OrderRefinementBuilder
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement.OrderRefinementRouter
import com.lanroren.android.root.loggedin.payments.PaymentsBuilder
import com.lanroren.android.root.loggedin.payments.PaymentsRouter
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.model.ActiveOrder

class OrderRouter(
    view: OrderView,
    private val fullScreenView: ViewGroup,
    interactor: OrderInteractor,
    component: OrderBuilder.OrderComponent,
    private val orderRefinementBuilder: OrderRefinementBuilder,
    private val reviewOrderBuilder: ReviewOrderBuilder,
    private val orderStatusBuilder: OrderStatusViewBuilder,
    private val paymentsBuilder: PaymentsBuilder,
    private val minimizeActionQueue: ActionQueue,
    private val activeOrderManager: OrderStatusInteractor,
    private val clickToPayBuilder: ClickToPayBuilder
) : ViewRouter<OrderView, OrderInteractor>(view, interactor, component) {


    private var reviewOrderRouter: ReviewOrderRouter? = null

    /**
     * One entry per presented refinement. Nothing stops two entries with the same menuItemID.
     */
    private val refinedMenuItemRouters = mutableListOf<RefinedMenuUpdates>()

    private var orderStatusRouter: OrderStatusRouter? = null
    /**
     * Set by callers before removeOrderStatus. It picks animated removal and is reset once used.
     */
    private var shouldCloseOrderStatus: Boolean = false
    private var paymentsRouter: PaymentsRouter? = null

    private var clickToPayRouter: ClickToPayPresenter? = null

    fun removeClickToPay() {
        // detach returns Unit, so the elvis returns only when no click-to-pay screen is shown.
        clickToPayRouter?.let { detach(it) } ?: return
        // Undoes the default status bar that showClickToPay sets.
        fullScreenView.setTransparentStatusBar()

        clickToPayRouter?.view?.let {
            AnimationHelper.animateOut(it)
        }

        fullScreenView.removeView(clickToPayRouter?.view)
        clickToPayRouter = null
    }

    fun showClickToPay(menuItem: String?) {
        // A second call while the screen is showing is ignored, so at most one instance is
        // attached.
        if (clickToPayRouter != null) return

        clickToPayRouter = clickToPayBuilder.createClickToPayScreen(fullScreenView, menuItem)
        fullScreenView.setDefaultStatusBar()
        fullScreenView.addView(clickToPayRouter?.view)

        clickToPayRouter?.view?.let {
            AnimationHelper.animateIn(it)
        }

        // The router is attached only after its view is in the hierarchy.
        attach(clickToPayRouter!!)
    }

    // An empty id removes the first refinement router in the list
    fun removeMenuItemRouter(menuItemID: String) {
        // Each call removes at most one entry: the first id match, or the first entry when the id
        // is empty. Entries whose router is null are never removed.
        if (refinedMenuItemRouters.isNotEmpty()) {
            val refinedMenuItemRouter = if (menuItemID.isNotEmpty()) {
                refinedMenuItemRouters.find { it.menuItemID == menuItemID }
            } else {
                refinedMenuItemRouters.firstOrNull()
            }

            refinedMenuItemRouter?.orderRefinementRouter?.let {
                detach(it)
                fullScreenView.removeView(it.view)
                refinedMenuItemRouters.remove(refinedMenuItemRouter)

                if (refinedMenuItemRouters.isEmpty()) {
                    refinedMenuItemRouters.clear()
                }
            }
        }
    }

    fun removePayments() {
        // Returns early when no payments screen is shown. Otherwise the view is removed after
        // detaching.
        paymentsRouter?.let { detach(it) } ?: return
        fullScreenView.removeView(paymentsRouter?.view)
        paymentsRouter = null
    }

    fun showPayments() {
        if (paymentsRouter != null) return

        // The view is added and the router attached before the field is assigned.
        paymentsRouter = paymentsBuilder.buildPayments(fullScreenView).also {
            fullScreenView.addView(it.view)
            attach(it)
        }
    }

    fun presentOrderRefinement(refinedMenuItem: RefinedMenuItem, externalUpdate: Boolean) {
        // There is no duplicate guard here, unlike the other show methods. Each call stacks
        // another refinement view.
        val router = orderRefinementBuilder.createRouter(
            fullScreenView,
            refinedMenuItem,
            externalUpdate
        )

        refinedMenuItemRouters.add(
            RefinedMenuUpdates(
                menuItemID = refinedMenuItem.id,
                orderRefinementRouter = router
            )
        )

        fullScreenView.addView(router.view)
        attach(router)
    }

    fun removeOrderStatus() {
        orderStatusRouter?.let {
            detach(it)
        } ?: return

        // Reached only if an order status router was attached, so active is cleared just for a
        // real removal.
        activeOrderManager.active = false

        // Animated path: the view is removed in the animation callback. The field is already null
        // by then, so the callback uses the view it receives.
        if (shouldCloseOrderStatus) {
            shouldCloseOrderStatus = false

            orderStatusRouter?.view?.animateOutThen {
                fullScreenView.removeView(it)
            }
        } else {
            fullScreenView.removeView(
                orderStatusRouter?.view
            )
        }

        orderStatusRouter = null
    }

    fun presentOrderStatus(
        activeOrder: ActiveOrder,
        isInvalidated: Boolean = false,
        fromFavourites: Boolean = false,
        shouldArchive: Boolean = false
    ) {
        // Returns early while a status screen is already showing; the arguments are then dropped.
        if (orderStatusRouter != null) return

        activeOrderManager.active = true

        // shouldArchive is passed through as isCurrentOrder.
        orderStatusRouter = orderStatusBuilder.create(
            parentViewGroup = fullScreenView,
            activeOrder = activeOrder,
            fromFavourites = fromFavourites,
            isCurrentOrder = shouldArchive
        )

        fullScreenView.addView(orderStatusRouter?.view)

        // The view runs the queued minimize actions through this callback
        if (isInvalidated) {
            // Only invalidated orders animate in. Other orders appear at once and do not run the
            // queue.
            orderStatusRouter?.view?.animateInThen {
                minimizeActionQueue.runAll()
            }
        }

        attach(orderStatusRouter!!)
    }

    // **********************************************************************************************
    // Review order
    // **********************************************************************************************
    fun showReviewOrder(isFullscreenView: Boolean, order: ActiveOrder?) {
        // isFullscreenView is passed through as fromFavourites.
        if (reviewOrderRouter != null) return

        reviewOrderRouter = reviewOrderBuilder.createReviewOrderRouter(
            parentViewGroup = fullScreenView,
            fromFavourites = isFullscreenView,
            activeOrder = order
        )

        fullScreenView.addView(reviewOrderRouter?.view)
        attach(reviewOrderRouter!!)
    }

    fun removeReviewOrder() {
        reviewOrderRouter?.let { detach(it) } ?: return
        fullScreenView.removeView(reviewOrderRouter?.view)
        reviewOrderRouter = null
    }

    /**
     * Thin wrappers over the RIB attachChild and detachChild.
     */
    private fun attach(child: com.uber.rib.core.Router<*>) = attachChild(child)

    private fun detach(child: com.uber.rib.core.Router<*>) = detachChild(child)

    fun setShouldCloseOrderStatus(shouldCloseOrderStatus: Boolean) {
        this.shouldCloseOrderStatus = shouldCloseOrderStatus
    }

    /**
     * Tears down every child. Only the first refinement entry is removed, through the empty id.
     */
    override fun willDetach() {
        super.willDetach()
        removeReviewOrder()
        removeOrderStatus()
        removeMenuItemRouter(menuItemID = "")
        removePayments()
        removeClickToPay()
    }

    // **********************************************************************************************
    // RefinedMenuItem
    // **********************************************************************************************
    data class RefinedMenuUpdates(
        val menuItemID: String,
        val orderRefinementRouter: OrderRefinementRouter?
    )
}
