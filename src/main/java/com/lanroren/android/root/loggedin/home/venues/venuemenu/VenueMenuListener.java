/*
 * Declares two callbacks, onItemSelected with an integer id and onBackPressed, on top of
 * ActionableItem.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

public interface VenueMenuListener extends com.uber.rib.workflow.core.ActionableItem {
    void onItemSelected(int itemId);

    void onBackPressed();
}
