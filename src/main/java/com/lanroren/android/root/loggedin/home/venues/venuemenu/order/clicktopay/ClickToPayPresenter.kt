package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay

import com.uber.rib.core.ViewRouter

/**
 * Adds nothing to ViewRouter; it only binds the click to pay view, interactor and component
 * together.
 */
class ClickToPayPresenter(
    view: ClickToPayView, interactor: ClickToPayInteractor,
    component: ClickToPayScreenFactory.ClickToPayComponent
) : ViewRouter<ClickToPayView, ClickToPayInteractor>(view, interactor, component) {

}
