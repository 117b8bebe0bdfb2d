/*
 * Routes a deep link to support from the menu. It runs the logged-in deep-link chain first, then
 * takes the item that chain yields and starts its support workflow.
 */
package app.menu.deeplink

import android.content.Intent
import app.deeplink.loggedin.LoggedInDeepLink
import com.lanroren.android.root.RootWorkflowFactory as RootActionableItem
import workflow.WorkflowProvider as MenuActionableItem
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkModel

/**
 * A DeepLink Workflow to handle menu screen.
 */
class MenuDeepLinkWorkflow(intent: Intent, replaceExistingIntent: Boolean) :
    LoggedInDeepLink(intent, replaceExistingIntent) {

    /**
     * The cast assumes the logged-in chain ends in a MenuActionableItem. onStep runs only after
     * that step emits.
     */
    override fun createWorkflow(
        rootActionableItem: RootActionableItem,
        deepLinkModel: DeepLinkModel
    ): Step<Step.NoValue, *> =
        (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, MenuActionableItem>)
            .onStep { workResult, menuActionableItem: MenuActionableItem ->
                resolveMenuStep(workResult, menuActionableItem)
            }

    /**
     * workResult is NoValue and carries nothing, so only the item is used.
     */
    private fun resolveMenuStep(
        workResult: Step.NoValue,
        menuActionableItem: MenuActionableItem
    ) = menuActionableItem.supportWorkflow()
}
