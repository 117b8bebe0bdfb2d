/*
 * Owns the support screen's optional share-feedback child, whose view lives in the shared
 * full-screen container rather than inside the support view. Attaching builds the child, switches
 * the status bar to default, then adds and fades in its view. Detaching reverses these steps, and
 * willDetach runs it so no child outlives this router.
 */
package com.lanroren.android.root.loggedin.support

import android.view.ViewGroup
import com.lanroren.android.root.loggedin.sharefeedback.ShareFeedbackBuilder
import com.lanroren.android.root.loggedin.sharefeedback.ShareFeedbackRouter
import com.uber.rib.core.ViewRouter
import app.core.AnimationHelper
import core.setDefaultStatusBar
import core.setTransparentStatusBar

class SupportRouter(
    view: SupportView,
    interactor: SupportInteractor,
    component: SupportBuilder.SupportComponent,
    private val shareFeedbackBuilder: ShareFeedbackBuilder,
    private val fullScreenView: ViewGroup
) : ViewRouter<SupportView, SupportInteractor>(
    view,
    interactor,
    component
) {

    private var shareFeedbackRouter: ShareFeedbackRouter? = null

    override fun willDetach() {
        super.willDetach()
        // Releases any share-feedback child still attached when this router detaches.
        detachShareFeedback()
    }

    fun attachShareFeedback() {
        // Returns early if a child is already attached, so repeated calls do not stack children.
        if (shareFeedbackRouter != null) return

        shareFeedbackRouter = shareFeedbackBuilder.build(parentViewGroup = fullScreenView).apply {
            fullScreenView.setDefaultStatusBar()
            fullScreenView.addView(this.view)
            AnimationHelper.playFadeAnimation(this.view)
        }
        attachChild(shareFeedbackRouter!!)
    }

    fun detachShareFeedback() {
        // With no child attached this block is skipped and only the field is reset.
        shareFeedbackRouter?.let {
            detachChild(it)
            fullScreenView.setTransparentStatusBar()
            AnimationHelper.playScaleAnimation(it.view)
            fullScreenView.removeView(it.view)
        }

        shareFeedbackRouter = null
    }

}
