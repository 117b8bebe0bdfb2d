package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress

import com.uber.rib.core.ViewRouter

/**
 * Router returned by StateAddressBuilder.buildRouter; it passes the view, interactor and component
 * to ViewRouter.
 */
class StateAddressPresenter(
    view: StateAddressView,
    interactor: StateAddressContract,
    component: StateAddressBuilder.StateAddressComponent
) : ViewRouter<StateAddressView, StateAddressContract>(
    view,
    interactor,
    component
)
