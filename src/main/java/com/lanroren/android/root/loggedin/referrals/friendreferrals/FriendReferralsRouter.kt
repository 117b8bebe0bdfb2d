/*
 * Router for the friend-referrals screen that holds its view, interactor and building component,
 * and adds no routing of its own.
 */
package com.lanroren.android.root.loggedin.referrals.friendreferrals

import com.uber.rib.core.ViewRouter

class FriendReferralsRouter(view: FriendReferralsView,
                            interactor: FriendReferralsInteractor,
                            component: FriendReferralsBuilder.Component
) : ViewRouter<FriendReferralsView, FriendReferralsInteractor>(view, interactor, component)
