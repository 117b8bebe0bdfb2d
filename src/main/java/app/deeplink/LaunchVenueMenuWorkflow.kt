/*
 * Turns a deep link into steps that open a venue's menu with an optional section. From the
 * parent's logged-in step, the chain goes through the home stream and the search-state observation
 * to the venues item. It then calls attachVenueAt with the parsed id and section. Subclasses cast
 * the returned step to a venue menu step and append their own steps.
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
 * A [HomeDeepLinkWorkflow] to attach to a venue menu with an optional section
 */
open class LaunchVenueMenuWorkflow(
    intent: Intent,
    replaceExisting: Boolean
) : HomeDeepLinkWorkflow(intent, replaceExisting) {

    open class LaunchVenueMenuDeepLinkModel(
        open val id: Int,
        open val section: String? = null
    ) : DeepLinkModel

    /**
     * The return type is Step<*, *>, so subclasses must cast it before adding steps.
     */
    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ): Step<*, *> =
        (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, LoggedInActionableItem>)
            .onStep { _: Step.NoValue, loggedInActionableItem: LoggedInActionableItem ->
                loggedInActionableItem.homeStream() as Step<Step.NoValue, HomeContract>
            }
            .onStep { _: Step.NoValue, homeActionableItem: HomeContract ->
                homeActionableItem.observeSearchState() as Step<Step.NoValue, VenuesWorkflow>
            }
            .onStep { _: Step.NoValue, venuesActionableItem: VenuesWorkflow ->
                venuesActionableItem.attachVenueAt(
                    (deepLinkModel as LaunchVenueMenuDeepLinkModel).id,
                    deepLinkModel.section
                )
            }

    override fun parseUri(intent: Intent?): DeepLinkModel =
        try {
            val uri = intent!!.data!!
            // The first all-digit segment becomes the id, such as 12 in a/12/table/5; when no
            // segment is numeric, id is null and the !! below fails.
            val id = uri.pathSegments
                .firstOrNull { it.toIntOrNull() != null }
                ?.toInt()
            val lastPathSegment = uri.lastPathSegment
            // The last segment is only a section when the path has a "table" segment before it
            val section = if (!uri.pathSegments.contains("table")
                || lastPathSegment == "table"
            ) {
                ""
            } else {
                // For example, a/12/table/5 yields section 5, while a/12 and a/12/table both yield
                // an empty string rather than null.
                lastPathSegment
            }
            // Every failing !! raises a NullPointerException, which is converted to a
            // DeepLinkException below.
            LaunchVenueMenuDeepLinkModel(id!!, section)
        } catch (e: NullPointerException) {
            throw DeepLinkException("Invalid deeplink")
        }

    private companion object

}
