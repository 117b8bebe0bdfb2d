package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement

import com.uber.rib.core.ViewRouter

/**
 * Passes the view, interactor and component straight to ViewRouter and adds nothing else.
 */
class OrderRefinementRouter(
    view: OrderRefinementView,
    interactor: OrderRefinementInteractor,
    component: OrderRefinementFactory.OrderRefinementComponent
) : ViewRouter<OrderRefinementView, OrderRefinementInteractor>(
    view,
    interactor,
    component
)
