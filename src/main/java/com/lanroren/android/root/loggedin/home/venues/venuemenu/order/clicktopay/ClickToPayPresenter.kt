package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay

import base.BasePresenter

/**
 * Adds nothing to BasePresenter; it only binds the click to pay view, interactor and component
 * together.
 */
class ClickToPayPresenter(
    view: ClickToPayView, interactor: ClickToPayInteractor,
    component: ClickToPayBuilder.ClickToPayComponent
) : BasePresenter(view, interactor, component) {

}
