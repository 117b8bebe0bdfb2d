/*
 * Declares the chainable setters CancelLeaveGroupOrderViewModel implements: a string id, an int
 * icon, the title text and a click action.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import functions.VoidAction;

public interface CancelLeaveGroupOrderModelBuilder {
  CancelLeaveGroupOrderModelBuilder setIdString(CharSequence idString);

  CancelLeaveGroupOrderModelBuilder setIcon(int icon);

  CancelLeaveGroupOrderModelBuilder setTitle(CharSequence title);

  CancelLeaveGroupOrderModelBuilder setClickListener(VoidAction clickListener);
}
