/*
 * Workflow ActionableItem that must also hand out a Step through getWorkflow.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders;

public interface FavouriteOrdersParent extends com.uber.rib.workflow.core.ActionableItem {

    com.uber.rib.workflow.core.Step getWorkflow();

}
