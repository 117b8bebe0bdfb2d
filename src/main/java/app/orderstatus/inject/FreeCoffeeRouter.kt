package app.orderstatus.inject

import com.uber.rib.core.Router

/**
 * Router for the free-coffee unit, tied to its interactor and its component.
 */
class FreeCoffeeRouter(interactor: FreeCoffeeInteractor, component: FreeCoffeeBuilder.Component) :
    Router<FreeCoffeeInteractor>(
        interactor,
        component
    )
