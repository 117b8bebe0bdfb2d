package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement

import F6.E_2

/**
 * Passes the view, interactor and component straight to E_2 and adds nothing else.
 */
internal class OrderRefinementRouter(
    view: OrderRefinementView,
    interactor: OrderRefinementInteractor,
    component: OrderRefinementFactory.OrderRefinementComponent
) : E_2<OrderRefinementView, OrderRefinementInteractor, OrderRefinementFactory.OrderRefinementComponent>(
    view,
    interactor,
    component
)
