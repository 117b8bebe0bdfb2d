/*
 * Builds a logged-in deep-link workflow that continues from the base workflow's menu item into the
 * referrals flow and resets it to its first page. Data passes in order: the base workflow yields
 * the menu item, that item yields a ReferralsNavigator, and the last step ends on an actionable
 * item whose lifecycle never emits.
 */
package app.root.deeplink

import android.content.Intent
import app.deeplink.loggedin.LoggedInDeepLink
import com.lanroren.android.root.RootWorkflowFactory
import workflow.WorkflowProvider as MenuActionableItem
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkModel
import io.reactivex.Observable
import io.reactivex.Single
import navigation.ReferralsNavigator

class ReferralsDeepLinkWorkflow(
    intent: Intent,
    isLoggedIn: Boolean
) : LoggedInDeepLink(intent, isLoggedIn) {

    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ): Step<*, *>? {
        // The base workflow from LoggedInDeepLink is treated as ending on the menu item, so the
        // chained steps can call referralsWorkflow on it.
        val workflow = super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, MenuActionableItem>
        // Each onStep runs only after the previous step emits, so resetToFirstPage is called once
        // the navigator exists.
        return workflow
            .onStep { _: Step.NoValue, menuActionableItem ->
                menuActionableItem.referralsWorkflow() as Step<Step.NoValue, ReferralsNavigator>
            }
            .onStep { _: Step.NoValue, referralsActionableItem ->
                referralsActionableItem.resetToFirstPage()
                // Ends on an actionable item whose lifecycle never emits
                Step.from(Single.just(Step.Data.toActionableItem(ActionableItem { Observable.never() })))
            }
    }
}
