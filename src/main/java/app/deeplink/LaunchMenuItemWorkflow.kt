/*
 * Opens a venue menu and then selects one of its items. The parent's chain reaches the venue menu,
 * and an extra step passes menuId to onItemSelected before ending on a never-emitting item.
 * Parsing is replaced, so section stays null.
 */
package app.deeplink

import io.reactivex.Observable
import io.reactivex.Single
import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuListener as VenueMenuActionableItem
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkException
import deeplink.DeepLinkModel

class LaunchMenuItemWorkflow(
    intent: Intent,
    replaceExisting: Boolean
) : LaunchVenueMenuWorkflow(intent, replaceExisting) {

    /**
     * id feeds the parent's venue lookup, while menuId is read only by the extra step below.
     */
    data class LaunchMenuItemDeepLinkModel(
        override val id: Int,
        val menuId: Int
    ) : LaunchVenueMenuDeepLinkModel(id)

    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ) =
        (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, VenueMenuActionableItem>)
            .onStep { _: Step.NoValue, actionableItem: VenueMenuActionableItem ->
                actionableItem.onItemSelected(
                    (deepLinkModel as LaunchMenuItemDeepLinkModel).menuId
                )
                // Ends on an actionable item that never emits
                Step.from(Single.just(Step.Data.toActionableItem(ActionableItem { Observable.never() })))
            }

    override fun parseUri(intent: Intent?): DeepLinkModel =
        try {
            val uri = intent!!.data!!
            // Non-numeric segments are dropped, so a/12/item/34 gives [12, 34], meaning id 12 and
            // menuId 34; any later numbers are ignored.
            val ids = uri.pathSegments
                .filter { it.toIntOrNull() != null }
                .map { it.toInt() }
            // With fewer than two numeric segments, getOrNull returns null and !! raises the
            // NullPointerException caught below.
            LaunchMenuItemDeepLinkModel(ids.getOrNull(0)!!, ids.getOrNull(1)!!)
        } catch (e: NullPointerException) {
            throw DeepLinkException("Invalid deeplink")
        }

}
