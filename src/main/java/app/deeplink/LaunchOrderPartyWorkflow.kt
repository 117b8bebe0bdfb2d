/*
 * Turns a deep link into steps that attach an order party by its id. From the parent's logged-in
 * step, the chain goes through the home stream and the search-state observation to the venues
 * item. It then calls attachVenue with the model's id, and the step returned by that call ends the
 * workflow. parseUri stores the URI's last path segment as that id.
 */
package app.deeplink

import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import com.lanroren.android.root.loggedin.LoggedInActionableItem
import com.lanroren.android.root.loggedin.home.HomeContract
import com.lanroren.android.root.loggedin.home.venues.VenuesWorkflow
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkException
import deeplink.DeepLinkModel

/**
 * A [HomeDeepLinkWorkflow] to attach to an order party with an id
 */
open class LaunchOrderPartyWorkflow(
    intent: Intent,
    replaceExisting: Boolean
) : HomeDeepLinkWorkflow(intent, replaceExisting) {

    /**
     * id is the string handed to attachVenue, and it is empty when the URI has no last path
     * segment.
     */
    open class LaunchOrderPartyDeepLinkModel(
        open val id: String
    ) : DeepLinkModel

    /**
     * The model cast expects the LaunchOrderPartyDeepLinkModel built by parseUri below.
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
                homeActionableItem.observeSearchState() as Step<Step.NoValue, VenuesWorkflow>
            }
            .onStep { _: Step.NoValue, venuesActionableItem: VenuesWorkflow ->
                venuesActionableItem.attachVenue(
                    (deepLinkModel as LaunchOrderPartyDeepLinkModel).id
                )
            }

    override fun parseUri(intent: Intent?): DeepLinkModel =
        try {
            LaunchOrderPartyDeepLinkModel(
                intent!!.data!!.lastPathSegment.orEmpty()
            )
        } catch (e: NullPointerException) {
            // A null intent and an intent without a URI both end here as the same
            // DeepLinkException.
            throw DeepLinkException("Invalid deeplink")
        }

}
