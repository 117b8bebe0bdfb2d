/*
 * Sets out the chainable setters for the item summary row, and OrderStatusItemsEpoxyModel
 * implements them with its own return type.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import functions.VoidAction;
import java.util.List;

public interface OrderStatusItemsModelBuilder {

  OrderStatusItemsModelBuilder setId(@Nullable CharSequence id);

  OrderStatusItemsModelBuilder setNote2(@Nullable String note);

  OrderStatusItemsModelBuilder setItems(@NonNull List items);

  /**
   * The flag controls whether the note is shown.
   */
  OrderStatusItemsModelBuilder setEnabled(boolean enabled);

  OrderStatusItemsModelBuilder setItemStyle(VoidAction itemStyle);
}
