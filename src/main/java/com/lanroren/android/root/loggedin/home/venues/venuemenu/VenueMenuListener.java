package com.lanroren.android.root.loggedin.home.venues.venuemenu;

/**
 * Callbacks from the venue menu. itemId is passed through as given.
 */
public interface VenueMenuListener extends com.uber.rib.workflow.core.a_2 {
    void onItemSelected(int itemId);

    void onBackPressed();
}
