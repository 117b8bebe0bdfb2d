/*
 * Chainable setup for an order line, covering a key, the Item, whether it can be deleted, and the
 * upsize, item-click and remove callbacks. Each call returns the builder for chaining.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import functions.VoidAction;

import androidx.annotation.Nullable;

public interface OrderItemEpoxyModelBuilder {

    OrderItemEpoxyModelBuilder setKey(@Nullable CharSequence key);

    OrderItemEpoxyModelBuilder setItem(OrderItemState.Item item);

    OrderItemEpoxyModelBuilder canDelete(boolean canDelete);

    OrderItemEpoxyModelBuilder setUpsizeListener(VoidAction listener);

    OrderItemEpoxyModelBuilder itemListener(VoidAction listener);

    OrderItemEpoxyModelBuilder setRemoveListener(VoidAction listener);
}
