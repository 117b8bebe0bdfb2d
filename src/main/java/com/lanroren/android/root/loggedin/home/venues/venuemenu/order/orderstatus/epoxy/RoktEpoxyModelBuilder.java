/*
 * Sets out the chainable setters for the id and model value of RoktEpoxyModel.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RoktEpoxyModelBuilder {

  RoktEpoxyModelBuilder setId(@Nullable CharSequence id);

  RoktEpoxyModelBuilder setRoktModel(@NonNull RoktWidgetModel.RoktModel rokt);
}
