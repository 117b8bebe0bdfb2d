package com.lanroren.android.root.loggedin.payments

import com.uber.rib.core.ViewRouter

/**
 * Passes its arguments unchanged to ViewRouter and holds no logic of its own.
 */
class PaymentsRouter(
    view: PaymentsView,
    interactor: PaymentsFragment,
    component: PaymentsBuilder.Component
) : ViewRouter<PaymentsView, PaymentsFragment>(view, interactor, component)
