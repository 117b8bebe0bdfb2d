package app.deeplink

import a7.o_2
import a7.w_2
import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuActionableItem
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
     * Reuses the parent's parseUri, so the link must still carry a numeric venue id. Back is
     * pressed only once the venue menu has been attached.
     */
    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ) =
        (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, VenueMenuActionableItem>)
            .h { _: Step.NoValue, actionableItem: VenueMenuActionableItem ->
                actionableItem.onBackPressed()
                // Ends on an actionable item that never emits
                Step.b(w_2.w(Step.b_2.a { o_2.l0() }))
            }

}
