/*
 * Handles a landing-page deep link. parseIntent turns the last path segment of the intent's URI
 * into a tag held in a LandingPageDeeplinkModel. createWorkflow adds three chained steps to the
 * base home workflow: logged-in streams, then the home contract, then the venues workflow, which
 * receives the tag through notifyVenue. Each step hands the next actionable item down the Step
 * chain, so the steps must stay in this order.
 */
package app.deeplink.workflows

import io.reactivex.Single
import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import com.lanroren.android.root.loggedin.LoggedInStreams
import com.lanroren.android.root.loggedin.home.HomeContract
import com.lanroren.android.root.loggedin.home.venues.VenuesWorkflow
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkException
import deeplink.DeepLinkModel

class LandingPageDeeplinkWorkflow(
    intent: Intent,
    replaceExisting: Boolean
) : HomeDeepLinkWorkflow(
    intent = intent,
    replaceExisting = replaceExisting
) {

    private fun handleLoggedInItem(
        workflowStep: Step.NoValue,
        actionableItem: LoggedInStreams
    ): Step<Step.NoValue, HomeContract> {
        // The result of homeStream is cast to a step that yields the HomeContract, which the next
        // onStep receives.
        return actionableItem.homeStream() as Step<Step.NoValue, HomeContract>
    }

    private fun handleHomeItem(
        workflowStep: Step.NoValue,
        actionableItem: HomeContract
    ): Step<Step.NoValue, VenuesWorkflow> {
        // The search-state result is cast to a step that yields the VenuesWorkflow used by the
        // final step.
        return actionableItem.observeSearchState() as Step<Step.NoValue, VenuesWorkflow>
    }

    private fun handleVenuesItem(
        deeplinkModel: DeepLinkModel,
        workflowStep: Step.NoValue,
        actionableItem: VenuesWorkflow
    ): Step<Step.NoValue, VenuesWorkflow> {
        // The cast only holds for models built by this class's parseIntent, which createWorkflow
        // is handed.
        actionableItem.notifyVenue((deeplinkModel as LandingPageDeeplinkModel).tag)

        // Wraps the same venues item in a completed step, so the chain ends without moving to
        // another item.
        return Step.from(Single.just(Step.Data.toActionableItem(actionableItem)))
    }

    override fun parseIntent(intent: Intent?): DeepLinkModel {

        return try {
            val uri = intent?.data
            val tag = uri?.lastPathSegment
            // A missing intent, URI or last segment gives an empty tag rather than an error; for
            // example, a path ending in /landing/summer gives the tag "summer".
            LandingPageDeeplinkModel(tag ?: "")
        } catch (e: KotlinNullPointerException) {
            throw DeepLinkException("Invalid landing page deeplink")
        }
    }

    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ): Step<*, *> {
        // The base workflow's step is cast so that the first onStep receives LoggedInStreams, and
        // each later onStep receives the item the previous one produced.
        return (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, LoggedInStreams>)
            .onStep { workflowStep, actionableItem ->
                handleLoggedInItem(
                    workflowStep,
                    actionableItem
                )
            }
            .onStep { workflowStep, actionableItem ->
                handleHomeItem(
                    workflowStep,
                    actionableItem
                )
            }
            .onStep { workflowStep, actionableItem ->
                handleVenuesItem(
                    deepLinkModel,
                    workflowStep,
                    actionableItem
                )
            }
    }

    data class LandingPageDeeplinkModel(val tag: String) : DeepLinkModel
}
