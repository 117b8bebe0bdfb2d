/*
 * Sets out the fluent setters for the group members row, each returning the builder so calls can
 * be chained. OrderStatusGroupMembersEpoxyModel implements it, narrowing each return type to
 * itself.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivobex.data.order.model.OrderStatusEntity;

import java.util.List;

import callbacks.Consumer;

public interface OrderStatusGroupMembersModelBuilder {

  OrderStatusGroupMembersModelBuilder setId(@Nullable CharSequence id);

  OrderStatusGroupMembersModelBuilder setExpandedIds(@NonNull List expandedIds);

  /**
   * The consumer is given a String when a group order is clicked.
   */
  OrderStatusGroupMembersModelBuilder setClickListener(@NonNull Consumer<String> onGroupOrderClicked);

  OrderStatusGroupMembersModelBuilder setGroupMembers(@NonNull List groupMembers);

  OrderStatusGroupMembersModelBuilder setOrderStatus2(@NonNull OrderStatusEntity orderStatus);
}
