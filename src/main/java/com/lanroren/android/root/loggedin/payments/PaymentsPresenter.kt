package com.lanroren.android.root.loggedin.payments

import base.BasePresenter

/**
 * Passes its arguments unchanged to BasePresenter and holds no logic of its own.
 */
class PaymentsPresenter(
    view: PaymentsView,
    interactor: PaymentsFragment,
    component: PaymentsBuilder.PaymentsComponent
) : BasePresenter<PaymentsView, PaymentsFragment, PaymentsBuilder.PaymentsComponent>(view, interactor, component)
