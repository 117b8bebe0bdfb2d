package com.lanroren.android.root.loggedin.favorites.favouriteorders;

/**
 * The parent contract for this screen, which exposes a workflow.
 */
public interface FavouriteOrdersParent extends com.uber.rib.workflow.core.a_2 {

    com.uber.rib.workflow.core.f_2 getWorkflow();

}
