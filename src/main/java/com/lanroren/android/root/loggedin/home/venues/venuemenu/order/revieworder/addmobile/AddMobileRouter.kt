package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile

import framework.BasePresenter

/**
 * Ties the view, interactor and component together and adds no behaviour of its own.
 */
class AddMobileRouter(
    view: AddMobileView,
    interactor: AddMobileInteractor,
    component: AddMobileViewFactory.AddMobileComponent
) : BasePresenter<AddMobileView, AddMobileViewFactory.AddMobileComponent>(view, interactor, component)
