/*
 * Handles a pop-up ads deep link. parseIntent reads an ad id from the intent's URI into a
 * PopUpAdsDeeplinkModel. createWorkflow chains two steps after the base home workflow. The first
 * moves from the logged-in streams to the home contract. The second shows the ad id through
 * showMessage and ends the chain on that same home item.
 */
package app.deeplink.workflows

import io.reactivex.Single
import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.deeplink.home.HomeDeepLinkWorkflow
import com.lanroren.android.root.loggedin.LoggedInStreams
import com.lanroren.android.root.loggedin.home.HomeContract
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkException
import deeplink.DeepLinkModel

class PopUpAdsDeeplinkWorkflow(intent: Intent, replaceExisting: Boolean) : HomeDeepLinkWorkflow(
    intent = intent,
    replaceExisting = replaceExisting
) {

    private fun handleLoggedInItem(
        workflowStep: Step.NoValue,
        actionableItem: LoggedInStreams
    ): Step<Step.NoValue, HomeContract> {
        // The result of homeStream is cast to a step that yields the HomeContract for the next
        // onStep.
        return actionableItem.homeStream() as Step<Step.NoValue, HomeContract>
    }

    private fun handlePopUpAdsItem(
        deeplinkModel: DeepLinkModel,
        workflowStep: Step.NoValue,
        actionableItem: HomeContract
    ): Step<Step.NoValue, HomeContract> {
        // The cast only holds for models produced by this class's parseIntent.
        actionableItem.showMessage((deeplinkModel as PopUpAdsDeeplinkModel).adsID)

        // Returns the same home item as a completed step, so no further navigation follows.
        return Step.from(Single.just(Step.Data.toActionableItem(actionableItem)))
    }

    override fun parseIntent(intent: Intent?): DeepLinkModel {
        try {
            val uri = intent?.data
            // The ad id comes from the "ad" or "ads" query parameter, else from the last path segment
            val id = uri?.getQueryParameter("ad") ?: uri?.getQueryParameter("ads") ?: uri?.lastPathSegment
            val adId = id.toString()
            return PopUpAdsDeeplinkModel(adId)
        } catch (e: KotlinNullPointerException) {
            throw DeepLinkException("Invalid deeplink")
        }
    }

    override fun createWorkflow(
        rootActionableItem: RootWorkflowFactory,
        deepLinkModel: DeepLinkModel
    ): Step<*, *> {
        // The base workflow's step is cast so that the first onStep receives LoggedInStreams.
        return (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, LoggedInStreams>)
            .onStep { workflowStep, actionableItem ->
                handleLoggedInItem(
                    workflowStep,
                    actionableItem
                )
            }
            .onStep { workflowStep, actionableItem ->
                handlePopUpAdsItem(
                    deepLinkModel,
                    workflowStep,
                    actionableItem
                )
            }
    }

    data class PopUpAdsDeeplinkModel(
        val adsID: String
    ) : DeepLinkModel
}
