/*
 * Extends the home deep-link workflow with one more step. Once the parent chain yields the
 * logged-in item, the deep link continues with that item's history stream.
 */
package app.loggedin.deeplink

import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory as RootActionableItem
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import com.lanroren.android.root.loggedin.LoggedInActionableItem
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkModel

/**
 * Open, so further deep links can add their own steps after the history step.
 */
open class LoggedInDeepLinkWorkflow(
    intent: Intent,
    isReplaceExistingIntent: Boolean
) : HomeDeepLinkWorkflow(intent, isReplaceExistingIntent) {

    override fun createWorkflow(
        rootActionableItem: RootActionableItem,
        deepLinkModel: DeepLinkModel
    ): Step<Step.NoValue, *> {
        // The cast assumes the parent chain yields a LoggedInActionableItem; the next step waits
        // for the history stream.
        return (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, LoggedInActionableItem>)
            .onStep { _, loggedInActionableItem: LoggedInActionableItem ->
                resolveLoggedInStep(loggedInActionableItem)
            }
    }

    /**
     * The generic types are erased, so this unchecked cast only relabels the stream as a step that
     * emits a plain ActionableItem. That lets onStep accept it as the next step.
     */
    private fun resolveLoggedInStep(loggedInActionableItem: LoggedInActionableItem) =
        loggedInActionableItem.historyStream() as Step<Step.NoValue, ActionableItem>
}
