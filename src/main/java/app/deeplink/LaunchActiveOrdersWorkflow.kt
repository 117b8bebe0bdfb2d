/*
 * Turns a deep link into a chain of steps that runs from the logged-in root down to the active
 * orders. Each onStep receives the actionable item emitted by the step before it. The chain goes
 * through the home stream, then the address-state observation cast to the active-orders item, then
 * that item's createWorkflow cast to a venue menu item. The chain closes on a never-emitting item.
 * parseUri keeps only the URI's last path segment.
 */
package app.deeplink

import io.reactivex.Observable
import io.reactivex.Single
import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import com.lanroren.android.root.loggedin.LoggedInActionableItem
import com.lanroren.android.root.loggedin.home.HomeContract
import com.lanroren.android.root.loggedin.home.minimizedorderstatus.ActiveOrdersActionableItem
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuListener as VenueMenuActionableItem
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkException
import deeplink.DeepLinkModel

/**
 * A [HomeDeepLinkWorkflow] to show active orders
 */
open class LaunchActiveOrdersWorkflow(
    intent: Intent,
    replaceExisting: Boolean
) : HomeDeepLinkWorkflow(intent, replaceExisting) {

    /**
     * Holds the URI's last path segment, which becomes an empty string rather than an error when
     * the path has none.
     */
    open class ActiveOrdersDeepLinkModel(
        private val id: String
    ) : DeepLinkModel

    /**
     * Every cast assumes the previous step emits exactly that actionable item type, so reordering
     * these steps changes what each lambda receives.
     */
    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ) =
        (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, LoggedInActionableItem>)
            .onStep { _: Step.NoValue, loggedInActionableItem: LoggedInActionableItem ->
                loggedInActionableItem.homeStream() as Step<Step.NoValue, HomeContract>
            }
            .onStep { _: Step.NoValue, homeActionableItem: HomeContract ->
                homeActionableItem.observeAddressState() as Step<Step.NoValue, ActiveOrdersActionableItem>
            }
            .onStep { _: Step.NoValue, activeOrdersActionableItem: ActiveOrdersActionableItem ->
                activeOrdersActionableItem.createWorkflow() as Step<Step.NoValue, VenueMenuActionableItem>
            }
            .onStep { _: Step.NoValue, venueMenuActionableItem: VenueMenuActionableItem ->
                // Ends on an actionable item that never emits
                Step.from(Single.just(Step.Data.toActionableItem(ActionableItem { Observable.never() })))
            }

    override fun parseUri(intent: Intent?): DeepLinkModel =
        try {
            // A missing last segment is not an error here, because orEmpty turns null into an
            // empty string.
            ActiveOrdersDeepLinkModel(
                intent!!.data!!.lastPathSegment.orEmpty()
            )
        } catch (e: NullPointerException) {
            // A null intent and a null URI both fail through !!, so callers see this single
            // DeepLinkException for either case.
            throw DeepLinkException("Invalid deeplink")
        }

}
