/*
 * Ties OrderPartyView and OrderPartyInteractor into the RIB tree. It attaches no children and
 * keeps the full-screen container the builder's module passes in.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty

import android.view.ViewGroup
import com.uber.rib.core.ViewRouter

class OrderPartyRouter(
    view: OrderPartyView,
    interactor: OrderPartyInteractor,
    component: OrderPartyBuilder.OrderPartyComponent,
    private val fullScreenView: ViewGroup
) : ViewRouter<OrderPartyView, OrderPartyInteractor>(view, interactor, component) {

    override fun willDetach() {
        super.willDetach()
    }
}
