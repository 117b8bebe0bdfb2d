package com.lanroren.android.root.loggedin.mobileverification

import com.uber.rib.core.ViewRouter

/**
 * Passes view, interactor and component unchanged to ViewRouter and adds no behaviour of its
 * own.
 */
class MobileVerificationRouter(
    view: MobileVerificationView,
    interactor: MobileVerificationFragment,
    component: MobileVerificationBuilder.Component
) : ViewRouter<MobileVerificationView, MobileVerificationFragment>(
    view,
    interactor,
    component
)
