/*
 * Declares the chainable setters OrderPartyMemberEpoxyModel implements: a string id, the
 * OrderMember details, the expanded and host flags, and two VoidAction callbacks, each returning
 * the builder so calls can be chained.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import domain.OrderMember;
import functions.VoidAction;

public interface OrderPartyMemberModelBuilder {
  OrderPartyMemberModelBuilder setIdString(CharSequence idString);

  OrderPartyMemberModelBuilder setOrderPartyItemDetails(OrderMember orderPartyItem);

  OrderPartyMemberModelBuilder setExpanded(boolean expanded);

  OrderPartyMemberModelBuilder setCurrentUserIsHost(boolean currentUserIsHost);

  OrderPartyMemberModelBuilder setGroupOrderMemberAction(VoidAction groupOrderMember);

  OrderPartyMemberModelBuilder setOrderPartyItemAction(VoidAction orderPartyItem);
}
