/*
 * Extends the home deep-link chain by one step that takes the logged-in actionable item and
 * continues with its favourites stream, giving favourite links a base to build on.
 */
package com.lanroren.android.root.deeplink.favourites

import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import com.lanroren.android.root.loggedin.LoggedInActionableItem
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkModel

open class LoggedInDeepLinkWorkflow(
    intent: Intent,
    replaceExisting: Boolean
) : HomeDeepLinkWorkflow(intent, replaceExisting) {

    override fun createWorkflow(rootActionableItem: RootWorkflowFactory, deepLinkModel: DeepLinkModel): Step<*, *>? {
        // The unchecked cast requires the home chain to end by yielding a LoggedInActionableItem.
        return (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, LoggedInActionableItem>)
            .onStep(::loggedInStep)
    }

    private fun loggedInStep(unused: Step.NoValue, loggedInActionableItem: LoggedInActionableItem) =
        loggedInActionableItem.favouritesStream()
}
