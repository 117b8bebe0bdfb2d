/*
 * Extends the venue-menu deep link. After the parent's steps reach the venue menu, this workflow
 * calls onBackPressed on that menu. It then ends on an actionable item whose stream never emits.
 * URI parsing is inherited unchanged.
 */
package app.deeplink

import io.reactivex.Observable
import io.reactivex.Single
import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuListener as VenueMenuActionableItem
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkModel

/**
 * A [LaunchVenueMenuWorkflow] to navigate back one level
 */
class CloseVenueMenuWorkflow(
    intent: Intent,
    replaceExisting: Boolean
) : LaunchVenueMenuWorkflow(intent, replaceExisting) {

    /**
     * The cast expects the parent chain to end on a venue menu item, and onBackPressed runs only
     * once that step delivers it.
     */
    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ) =
        (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, VenueMenuActionableItem>)
            .onStep { _: Step.NoValue, actionableItem: VenueMenuActionableItem ->
                actionableItem.onBackPressed()
                // Ends on an actionable item that never emits
                Step.from(Single.just(Step.Data.toActionableItem(ActionableItem { Observable.never() })))
            }

}
