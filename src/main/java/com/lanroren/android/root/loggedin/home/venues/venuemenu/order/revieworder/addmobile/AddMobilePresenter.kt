/*
 * Attaches the add-mobile view and interactor to their subcomponent as a RIB view router, with no
 * routing of its own.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.addmobile

import com.uber.rib.core.ViewRouter

/**
 * A ViewRouter rather than a presenter; its arguments pass unchanged to ViewRouter's constructor.
 */
class AddMobilePresenter(
    view: AddMobileView,
    interactor: AddMobileInteractor,
    component: AddMobileParent.AddMobileSubcomponent
) : ViewRouter<AddMobileView, AddMobileInteractor>(view, interactor, component)
