package app.orderstatus.inject

import com.uber.rib.core.Router

/**
 * Router for the order-party unit, tied to its interactor and its component.
 */
class OrderPartyRouter(interactor: OrderPartyInteractor, component: OrderPartyBuilder.Component) :
    Router<OrderPartyInteractor>(
        interactor,
        component
    )
