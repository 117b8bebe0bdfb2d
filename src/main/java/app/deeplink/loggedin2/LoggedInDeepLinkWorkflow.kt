package app.deeplink.loggedin2

import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import com.lanroren.android.root.loggedin.LoggedInStreams
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.uber.rib.workflow.core.Step.NoValue
import deeplink.DeepLinkModel

/**
 * [HomeDeepLinkWorkflow] that continues with the favorites step of the logged in scope.
 * */
open class LoggedInDeepLinkWorkflow(
        intent: Intent,
        replaceExisting: Boolean
) : HomeDeepLinkWorkflow(intent, replaceExisting) {

    override fun createWorkflow(
            rootActionableItem: RootWorkflowFactory,
            deepLinkModel: DeepLinkModel
    ): Step<*, *>? {

        // Generic arguments are unchecked here, so a parent workflow ending in another value type
        // fails only when loggedInStep uses it as LoggedInStreams.
        return (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<NoValue, LoggedInStreams>)
                .onStep(LoggedInDeepLinkWorkflow::loggedInStep)
    }

    companion object {

        private fun loggedInStep(
                unused: NoValue,
                loggedInActionableItem: LoggedInStreams
        ): Step<Any, ActionableItem> {

            // The logged-in scope's loyalty stream becomes the next step, so the deep link ends
            // there.
            return loggedInActionableItem.loyaltyStream()
        }
    }
}
