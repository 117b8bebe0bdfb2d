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
     * Same as attachVenue but takes an explicit position to attach at.
     */
    Step attachVenueAt(int position, String venueId);

    void notifyVenue(String venueId);
}
