package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import functions.VoidAction;

/**
 * A builder interface to generate {@link ScheduledOrderEpoxyModel} objects.
 */
public interface ScheduledOrderModelBuilder {

    /**
     * @param key Defines the unique ID for this model.
     */
    ScheduledOrderModelBuilder key(CharSequence key);

    /**
     * Only whether a listener is set affects equality, not which one.
     */
    ScheduledOrderModelBuilder adjustment(VoidAction listener);

    ScheduledOrderModelBuilder schedule(String schedule);
}
