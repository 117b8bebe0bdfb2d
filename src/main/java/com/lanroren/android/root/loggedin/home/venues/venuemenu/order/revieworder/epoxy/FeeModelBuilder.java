package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

/**
 * A builder interface to generate {@link FeeEpoxyModel} objects.
 */
public interface FeeModelBuilder {

    /**
     * Required before the model is added, and null throws at once.
     */
    FeeModelBuilder name(String name);

    FeeModelBuilder total(String total);

    FeeModelBuilder setSpans(Number... spans);
}
