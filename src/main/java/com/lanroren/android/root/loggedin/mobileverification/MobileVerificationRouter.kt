package com.lanroren.android.root.loggedin.mobileverification

import base.BasePresenter

/**
 * Passes view, interactor and component unchanged to BasePresenter and adds no behaviour of its
 * own.
 */
class MobileVerificationRouter(
    view: MobileVerificationView,
    interactor: MobileVerificationFragment,
    component: MobileVerificationBuilder.MobileVerificationComponent
) : BasePresenter<MobileVerificationView, MobileVerificationFragment, MobileVerificationBuilder.MobileVerificationComponent>(
    view,
    interactor,
    component
)
