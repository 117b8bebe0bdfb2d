/*
 * Shows and hides a help child router on top of a full-screen container, keeping at most one
 * attached at a time. Its view is added to the container when attached and removed when detached.
 * When this router detaches, any shown help is torn down first.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus

import com.uber.rib.core.ViewRouter
import android.view.ViewGroup
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.HelpRouter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help.HelpComponentImpl
import com.brivobex.data.venue.entity.VenueEntity

class OrderStatusRouter(
    view: OrderStatusView,
    interactor: OrderStatusScreenInteractor,
    component: OrderStatusViewBuilder.OrderStatusComponent,
    private val fullScreenView: ViewGroup,
    private val helpBuilder: HelpComponentImpl
) : ViewRouter<OrderStatusView, OrderStatusScreenInteractor>(view, interactor, component) {

    private var helpComponent: HelpRouter? = null

    override fun willDetach() {
        super.willDetach()
        hideHelp()
    }

    fun showHelp(venue: VenueEntity) {
        // A second showHelp while help is already shown is ignored, even for a different venue.
        if (helpComponent != null) return
        helpComponent = helpBuilder.buildRouter(venue, fullScreenView)
        fullScreenView.addView(helpComponent?.view)
        attachChild(helpComponent!!)
    }

    fun hideHelp() {
        // Does nothing when no help is shown, so willDetach can call it unconditionally.
        val helpComponent = this.helpComponent ?: return
        detachChild(
            helpComponent
        )
        fullScreenView.removeView(this.helpComponent?.view)
        // Resetting to null lets the next showHelp build a fresh child.
        this.helpComponent = null
    }
}
