package com.lanroren.android.root.loggedin.redemption

import F6.BasePresenter

/**
 * Adds nothing of its own; it only fixes the view, interactor and component types for
 * BasePresenter.
 */
class RedemptionRouter(
    view: RedemptionView,
    interactor: RedemptionInteractor,
    component: RedemptionBuilder.RedemptionComponent
) : BasePresenter<RedemptionView, RedemptionInteractor, RedemptionBuilder.RedemptionComponent>(view, interactor, component)
