/*
 * Extends the home deep-link workflow by two chained steps: from the logged-in actionable item to
 * its menu step, then from the menu item to its payments workflow. Each onStep receives the
 * previous step's NoValue and actionable item, so the chain fixes the order as logged-in, menu,
 * payments.
 */
package app.deeplink.payments

import workflow.WorkflowProvider as MenuActionableItem
import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import com.lanroren.android.root.loggedin.LoggedInActionableItem
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkModel

open class LoggedInAndMenuDeepLink(
    intent: Intent,
    replaceExisting: Boolean
) : HomeDeepLinkWorkflow(intent, replaceExisting) {
    companion object {
        /**
         * The cast types the menuStream() result so the next onStep receives a MenuActionableItem.
         */
        private fun selectLoggedInStep(
            unused: Step.NoValue,
            loggedInActionableItem: LoggedInActionableItem
        ) = loggedInActionableItem.menuStream() as Step<Step.NoValue, MenuActionableItem>

        private fun selectMenuStep(
            unused: Step.NoValue,
            menuActionableItem: MenuActionableItem
        ) = menuActionableItem.paymentsWorkflow()
    }

    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ): Step<*, *> {
        // PaymentsDeepLink casts this result and appends its own step.
        return (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, LoggedInActionableItem>)
            .onStep { unused, loggedInActionableItem ->
                selectLoggedInStep(
                    unused,
                    loggedInActionableItem
                )
            }
            .onStep { unused, menuActionableItem ->
                selectMenuStep(
                    unused,
                    menuActionableItem
                )
            }
    }
}
