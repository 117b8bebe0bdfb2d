package com.lanroren.android.root.loggedin.sharefeedback

import rib.BasePresenter

/**
 * This ties the view, interactor and component together and adds no child routing of its own.
 */
internal class ShareFeedbackRouter(
    view: ShareFeedbackView,
    interactor: ShareFeedbackInteractor,
    component: ShareFeedbackBuilder.ShareFeedbackComponent
) : BasePresenter<ShareFeedbackInteractor, ShareFeedbackView, ShareFeedbackBuilder.ShareFeedbackComponent>(view, interactor, component)
