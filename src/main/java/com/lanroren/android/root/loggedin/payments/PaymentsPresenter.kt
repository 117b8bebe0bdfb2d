package com.lanroren.android.root.loggedin.payments

import com.uber.rib.core.ViewRouter

/**
 * Passes its arguments unchanged to ViewRouter and holds no logic of its own.
 */
class PaymentsPresenter(
    view: PaymentsView,
    interactor: PaymentsFragment,
    component: PaymentsBuilder.PaymentsComponent
) : ViewRouter<PaymentsView, PaymentsFragment>(view, interactor, component)
