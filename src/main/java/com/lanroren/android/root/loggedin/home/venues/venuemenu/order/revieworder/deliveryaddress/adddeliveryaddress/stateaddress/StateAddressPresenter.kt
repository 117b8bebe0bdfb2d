package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress.stateaddress

import F6.E_2

/**
 * Router returned by StateAddressBuilder.buildRouter; it passes the view, interactor and component
 * to E_2.
 */
class StateAddressPresenter(
    view: StateAddressView,
    interactor: StateAddressContract,
    component: StateAddressBuilder.StateAddressComponent
) : E_2<StateAddressView, StateAddressContract, StateAddressBuilder.StateAddressComponent>(
    view,
    interactor,
    component
)
