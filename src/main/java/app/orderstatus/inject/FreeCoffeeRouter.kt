package app.orderstatus.inject

import base.BaseController

/**
 * Binds the free-coffee interactor to its component; holds no logic.
 */
class FreeCoffeeRouter(interactor: FreeCoffeeInteractor, component: FreeCoffeeBuilder.Component) :
    BaseController(
        interactor,
        component
    )
