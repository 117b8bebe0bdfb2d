package app.orderstatus.inject

import base.BaseController

/**
 * Binds the interactor to its component; carries no logic of its own.
 */
class OrderPartyRouter(interactor: OrderPartyInteractor, component: OrderPartyBuilder.Component) :
    BaseController(
        interactor,
        component
    )
