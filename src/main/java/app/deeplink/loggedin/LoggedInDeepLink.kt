/*
 * Extends the home deep-link workflow by one step. It continues from the logged-in actionable item
 * into whatever step its menuStream() returns.
 */
package app.deeplink.loggedin

import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import com.lanroren.android.root.loggedin.LoggedInActionableItem
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkModel

open class LoggedInDeepLink(
    intent: Intent,
    replaceExisting: Boolean
) : HomeDeepLinkWorkflow(intent, replaceExisting) {
    companion object {
        private fun selectLoggedInStep(
            unused: Step.NoValue,
            loggedInActionableItem: LoggedInActionableItem
        ) = loggedInActionableItem.menuStream()
    }

    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ): Step<*, *>? {
        // The cast assumes the parent chain ends on a step whose value is NoValue and whose item
        // is a LoggedInActionableItem. onStep then hands that item to selectLoggedInStep.
        return (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, LoggedInActionableItem>)
            .onStep { unused, loggedInActionableItem ->
                selectLoggedInStep(
                    unused,
                    loggedInActionableItem
                )
            }
    }
}
