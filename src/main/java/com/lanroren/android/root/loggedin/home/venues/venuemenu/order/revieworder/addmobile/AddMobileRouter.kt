package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile

import com.uber.rib.core.ViewRouter

/**
 * Ties the view, interactor and component together and adds no behaviour of its own.
 */
class AddMobileRouter(
    view: AddMobileView,
    interactor: AddMobileInteractor,
    component: AddMobileViewFactory.AddMobileComponent
) : ViewRouter<AddMobileView, AddMobileInteractor>(view, interactor, component)
