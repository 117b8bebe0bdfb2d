package com.lanroren.android.root.loggedin.referrals.storereferrals

import com.lanroren.android.root.loggedin.referrals.storereferrals.StoreReferralsBuilder.StoreReferralsComponent
import rib.BasePresenter

/**
 * Router holding the view, interactor and component; all of its behaviour comes from
 * BasePresenter.
 */
class StoreReferralsRouter(
    view: StoreReferralsView,
    interactor: StoreReferralsInteractor,
    component: StoreReferralsComponent
) : BasePresenter<StoreReferralsView, StoreReferralsInteractor, StoreReferralsComponent>(
    view,
    interactor,
    component
)
