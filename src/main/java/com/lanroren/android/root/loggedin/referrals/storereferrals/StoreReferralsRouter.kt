package com.lanroren.android.root.loggedin.referrals.storereferrals

import com.lanroren.android.root.loggedin.referrals.storereferrals.StoreReferralsBuilder.StoreReferralsComponent
import com.uber.rib.core.ViewRouter

/**
 * Router holding the view, interactor and component; all of its behaviour comes from
 * ViewRouter.
 */
class StoreReferralsRouter(
    view: StoreReferralsView,
    interactor: StoreReferralsInteractor,
    component: StoreReferralsComponent
) : ViewRouter<StoreReferralsView, StoreReferralsInteractor>(
    view,
    interactor,
    component
)
