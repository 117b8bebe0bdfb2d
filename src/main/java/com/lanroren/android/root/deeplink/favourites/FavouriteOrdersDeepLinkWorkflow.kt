/*
 * Builds a deep-link chain for favourite orders on top of the logged-in chain from its parent.
 * After the parent's steps, one step opens the favourites workflow from its actionable item, and
 * the next step takes the favourite orders workflow from the FavouriteOrdersParent that favourites
 * yields.
 */
package com.lanroren.android.root.deeplink.favourites

import actions.FavouritesActionableItem
import android.content.Intent
import com.lanroren.android.root.RootWorkflowFactory
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersParent
import com.uber.rib.workflow.core.Step
import deeplink.DeepLinkModel

class FavouriteOrdersDeepLinkWorkflow(
    intent: Intent,
    replaceExisting: Boolean
) : LoggedInDeepLinkWorkflow(intent, replaceExisting) {

    override fun createWorkflow(rootActionableItem: RootWorkflowFactory, deepLinkModel: DeepLinkModel): Step<*, *>? {
        // The cast is unchecked, so the parent chain's last step must yield a
        // FavouritesActionableItem.
        return (super.createWorkflow(rootActionableItem, deepLinkModel) as Step<Step.NoValue, FavouritesActionableItem>)
            .onStep(::favouritesStep)
            .onStep(::favouriteOrdersStep)
    }

    /**
     * The intent is ignored, so every favourite-orders link parses to the same data-less model.
     */
    override fun parseIntent(intent: Intent?): DeepLinkModel {
        return FavouritesDeepLinkModel()
    }

    private fun favouritesStep(unused: Step.NoValue, favouritesActionableItem: FavouritesActionableItem) =
        favouritesActionableItem.createWorkflow()

    private fun favouriteOrdersStep(unused: Step.NoValue, favouriteOrdersActionableItem: FavouriteOrdersParent) =
        favouriteOrdersActionableItem.workflow

    class FavouritesDeepLinkModel internal constructor(): DeepLinkModel
}
