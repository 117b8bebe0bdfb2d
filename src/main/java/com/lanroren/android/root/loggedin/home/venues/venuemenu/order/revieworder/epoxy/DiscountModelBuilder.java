package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

/**
 * A builder interface to generate {@link DiscountEpoxyModel} objects.
 */
public interface DiscountModelBuilder {

    /**
     * Both name and total are required before adding, and null throws.
     */
    DiscountModelBuilder name(String name);

    DiscountModelBuilder total(String total);

    DiscountModelBuilder setSpans(Number... spans);
}
