package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import callbacks.Consumer;

/**
 * A builder interface to generate {@link DineInServiceInputEpoxyModel} objects.
 */
public interface DineInServiceInputModelBuilder {

    DineInServiceInputModelBuilder dineInText(CharSequence text);

    /**
     * @param key Defines the unique ID for this model.
     */
    DineInServiceInputModelBuilder key(CharSequence key);

    /**
     * Pass null to detach. The model also clears the view's callback when it is unbound.
     */
    DineInServiceInputModelBuilder callback(Consumer callback);
}
