/*
 * Lets a workflow start at the favourites screen: the returned step takes no input value and
 * yields the favourite orders parent for the next step.
 */
package actions

import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersParent
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step

/**
 * The favourites screen as a workflow step: it continues with its favourite orders page once that
 * page is attached.
 */
interface FavouritesActionableItem : ActionableItem {
    fun createWorkflow(): Step<Step.NoValue, FavouriteOrdersParent>
}
