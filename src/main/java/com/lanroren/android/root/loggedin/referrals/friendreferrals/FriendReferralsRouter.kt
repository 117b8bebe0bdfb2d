package com.lanroren.android.root.loggedin.referrals.friendreferrals

import F6.E_2

/**
 * Holds the view, interactor and component built together in FriendReferralsBuilder.createRouter.
 */
class FriendReferralsRouter(view: FriendReferralsView,
                            interactor: FriendReferralsInteractor,
                            component: FriendReferralsBuilder.Component
) : E_2<FriendReferralsView, FriendReferralsInteractor, FriendReferralsBuilder.Component>(view, interactor, component)
