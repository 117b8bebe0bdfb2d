/*
 * Chains one step onto the logged-in workflow: once that workflow reaches the menu's workflow
 * provider, it goes on into that provider's redemption workflow.
 */
package redeem

import android.content.Intent
import app.deeplink.loggedin.LoggedInDeepLink
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.loggedin.redemption.CodeInputListener
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkModel
import workflow.WorkflowProvider

/**
 * A [LoggedInDeepLink] that goes on from the menu to the redemption screen, which waits for a
 * logged-in user.
 */
open class RedeemDeepLink(
    intent: Intent,
    replaceExisting: Boolean
) : LoggedInDeepLink(intent, replaceExisting) {

    /**
     * The casts depend on the parent workflow ending on a WorkflowProvider and on
     * redemptionWorkflow ending on a CodeInputListener, which RedeemCodeDeepLink relies on in
     * turn.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ): Step<*, *> =
        (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, WorkflowProvider>)
            .onStep { _: Step.NoValue, menuActionableItem: WorkflowProvider ->
                menuActionableItem.redemptionWorkflow() as Step<Step.NoValue, CodeInputListener>
            }
}
