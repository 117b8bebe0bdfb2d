package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

/**
 * A builder interface to generate {@link WaitingOthersEpoxyModel} objects.
 */
public interface WaitingOthersModelBuilder {

    /**
     * @param key Defines the unique ID for this model.
     */
    WaitingOthersModelBuilder key(CharSequence key);
}
