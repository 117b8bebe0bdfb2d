/*
 * Extends the home deep-link workflow with one more step. After the parent chain yields the
 * logged-in item, the deep link waits on that item's viewAttached step before going on.
 */
package app.loggedin.deeplink

import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory as RootActionableItem
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import com.lanroren.android.root.loggedin.LoggedInActionableItem
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkModel

open class LoggedInSecondaryDeepLinkWorkflow(
    intent: Intent,
    isReplaceExistingIntent: Boolean
) : HomeDeepLinkWorkflow(intent, isReplaceExistingIntent) {

    override fun createWorkflow(
        rootActionableItem: RootActionableItem,
        deepLinkModel: DeepLinkModel
    ): Step<Step.NoValue, *> {
        // The unchecked cast relabels the parent's step as emitting LoggedInActionableItem. onStep
        // runs only after that step emits.
        return (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, LoggedInActionableItem>)
            .onStep { _, loggedInActionableItem: LoggedInActionableItem -> resolveLoggedInStep(loggedInActionableItem) }
    }

    /**
     * Continues with the item's viewAttached step, relabelled to emit a plain ActionableItem for
     * chaining.
     */
    private fun resolveLoggedInStep(loggedInActionableItem: LoggedInActionableItem) =
        loggedInActionableItem.viewAttached() as Step<Step.NoValue, ActionableItem>
}
