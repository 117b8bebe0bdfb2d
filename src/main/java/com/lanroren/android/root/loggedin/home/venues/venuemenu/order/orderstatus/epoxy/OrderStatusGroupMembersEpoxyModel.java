/*
 * Describes an Epoxy row for the group members of an order, on top of GroupMemberStatusModel. It
 * carries the member list, the order status, the expanded ids, a consumer of String clicks and a
 * position. The setters come from OrderStatusGroupMembersModelBuilder, and each calls onMutation
 * before writing. equals and hashCode cover every field shown in toString, plus the nullness of
 * both listeners, so Epoxy can tell changed content apart during diffing. position is compared but
 * has no setter here, so it keeps whatever value the parent gives it.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.order.model.OrderStatusEntity;

import java.util.List;

import callbacks.Consumer;

public class OrderStatusGroupMembersEpoxyModel extends GroupMemberStatusModel
    implements GeneratedModel<app.core.EpoxyViewHolder>, OrderStatusGroupMembersModelBuilder {

  /**
   * Optional post-bind hook. Only its nullness enters equals and hashCode.
   */
  private OnModelBoundListener onBindListener;

  @Override
  public void unbind(@NonNull app.core.EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(@NonNull app.core.EpoxyViewHolder bindingHolder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, bindingHolder, position);
    }
    // Verify that the @EpoxyAttribute values were not changed during binding. They
    // shouldn't be changed in onBind because onBind can be called multiple times.
    this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(@NonNull EpoxyViewHolder boundModel, @NonNull app.core.EpoxyViewHolder bindingHolder,
      int position) {
    // The model should not be changed between when it is originally added and when it is bound.
    this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @NonNull
  @Override
  protected app.core.EpoxyViewHolder createNewHolder(@NonNull ViewParent parent) {
    return new app.core.EpoxyViewHolder();
  }

  @Override
  public OrderStatusGroupMembersEpoxyModel setExpandedIds(@NonNull
  List expandedIds) {
    onMutation();
    // The caller's list is stored as it is. Changing its contents after addTo would skip
    // onMutation and change hashCode, which the bind-time validation then rejects.
    this.expandedIds = expandedIds;
    return this;
  }

  @Override
  public OrderStatusGroupMembersEpoxyModel setClickListener(@NonNull
  Consumer<String> onGroupOrderClicked) {
    onMutation();
    // Called with a String.
    this.onGroupOrderClicked = onGroupOrderClicked;
    return this;
  }

  @Override
  public OrderStatusGroupMembersEpoxyModel setGroupMembers(@NonNull
  List groupMembers) {
    onMutation();
    this.groupMembers = groupMembers;
    return this;
  }

  @Override
  public OrderStatusGroupMembersEpoxyModel setOrderStatus2(@Nullable
  OrderStatusEntity orderStatus) {
    onMutation();
    // The value goes through the parent's setter. A null value is allowed here and handled by the
    // null checks in equals and hashCode.
    super.setOrderStatus(orderStatus);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderStatusGroupMembersEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderStatusGroupMembersEpoxyModel that = (OrderStatusGroupMembersEpoxyModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    // List.equals compares elements in order, so the same members in a different order count as
    // different content.
    if (groupMembers != null ? !groupMembers.equals(that.groupMembers) : that.groupMembers != null) {
      return false;
    }
    if (getOrderStatus() != null ? !getOrderStatus().equals(that.getOrderStatus()) : that.getOrderStatus() != null) {
      return false;
    }
    if (expandedIds != null ? !expandedIds.equals(that.expandedIds) : that.expandedIds != null) {
      return false;
    }
    // Compared only by nullness, so a new lambda on each rebuild does not mark the row as changed.
    if ((onGroupOrderClicked == null) != (that.onGroupOrderClicked == null)) {
      return false;
    }
    // position is an object compared with equals, and is null-checked like the lists.
    if (position != null ? !position.equals(that.position) : that.position != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    // 923521 is 31 to the fourth power
    result = 923521 * result + (groupMembers != null ? groupMembers.hashCode() : 0);
    result = 31 * result + (getOrderStatus() != null ? getOrderStatus().hashCode() : 0);
    result = 31 * result + (expandedIds != null ? expandedIds.hashCode() : 0);
    result = 31 * result + (onGroupOrderClicked != null ? 1 : 0);
    result = 31 * result + (position != null ? position.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderStatusGroupMembersEpoxyModel_{" +
        "groupMembers=" + groupMembers +
        ", orderStatus=" + getOrderStatus() +
        ", expandedIds=" + expandedIds +
        ", position=" + position +
        "}" + super.toString();
  }

  @Override
  public OrderStatusGroupMembersEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public OrderStatusGroupMembersEpoxyModel setId(@Nullable CharSequence id) {
    // Epoxy turns the character sequence into a numeric id, so equal strings give the same row
    // identity.
    super.id(id);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The resource id of the row's layout.
    return 2131558578;
  }
}
