/*
 * Router for the share-feedback screen that only pairs its view, interactor and component, with no
 * child routing.
 */
package com.lanroren.android.root.loggedin.sharefeedback

import com.uber.rib.core.ViewRouter

class ShareFeedbackRouter(
    view: ShareFeedbackView,
    interactor: ShareFeedbackInteractor,
    component: ShareFeedbackBuilder.ShareFeedbackComponent
) : ViewRouter<ShareFeedbackView, ShareFeedbackInteractor>(view, interactor, component)
