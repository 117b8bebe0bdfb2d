package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty

import android.view.ViewGroup
import rib.BasePresenter

/**
 * Holds the container view that comes from the builder's getGroupOrderManager dependency.
 */
class OrderPartyRouter(
    view: OrderPartyView,
    interactor: OrderPartyInteractor,
    component: OrderPartyBuilder.OrderPartyComponent,
    private val fullScreenView: ViewGroup
) : BasePresenter<OrderPartyView, OrderPartyInteractor, OrderPartyBuilder.OrderPartyComponent>(view, interactor, component) {

    override fun attachRouter() {
        super.attachRouter()
    }
}
