package com.lanroren.android.root.loggedin.home.venues;

import com.uber.rib.workflow.core.ActionableItem;
import com.uber.rib.workflow.core.Step;

/**
 * Workflow entry points for the venues screen; attach methods return a Step so they can be chained
 * in a workflow.
 */
public interface VenuesWorkflow extends ActionableItem {

    Step attachVenue(String venueId);

    /**
     * Opens a venue's menu by its id; section is the menu section a table link names, if any.
     */
    Step attachVenueAt(int venueId, String section);

    void notifyVenue(String tag);
}
