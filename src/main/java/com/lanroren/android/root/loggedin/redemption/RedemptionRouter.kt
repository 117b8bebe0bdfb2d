package com.lanroren.android.root.loggedin.redemption

import com.uber.rib.core.ViewRouter

/**
 * Adds nothing of its own; it only fixes the view, interactor and component types for
 * ViewRouter.
 */
class RedemptionRouter(
    view: RedemptionView,
    interactor: RedemptionInteractor,
    component: RedemptionBuilder.RedemptionComponent
) : ViewRouter<RedemptionView, RedemptionInteractor>(view, interactor, component)
