/*
 * Epoxy model for one member entry of a group order, built on BaseOrderPartyMemberEpoxyModel,
 * which holds the member details, the expanded and host flags, and two VoidAction fields. Setters
 * call onMutation and then pass values to superclass update methods or write the action fields
 * directly. Binding is inherited, while this class supplies the holder, the layout and the pre-
 * and post-bind checks. equals and hashCode compare the item, the group order member and both
 * flags by value, and the two actions only by presence.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import app.core.EpoxyViewHolder;
import domain.OrderMember;
import functions.VoidAction;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Epoxy model to display item belonging to group order.
 */
public class OrderPartyMemberEpoxyModel extends BaseOrderPartyMemberEpoxyModel
    implements GeneratedModel, OrderPartyMemberModelBuilder {

  private OnModelBoundListener boundListener;


  @Override
  public void handlePostBind(Object holder, int position) {
    bindWithPosition((EpoxyViewHolder) holder, position);
  }

  @Override
  public void unbind(app.core.EpoxyViewHolder holder) {
    unbindView((EpoxyViewHolder) holder);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, Object holder, int position) {
    validateBoundAfterAdd(epoxyHolder, (EpoxyViewHolder) holder, position);
  }

  @Override
  public OrderPartyMemberEpoxyModel setOrderPartyItemAction(VoidAction orderPartyItemAction) {
    onMutation();
    this.orderPartyItemAction = orderPartyItemAction;
    return this;
  }

  @Override
  public OrderPartyMemberEpoxyModel setExpanded(boolean expanded) {
    onMutation();
    // Expanded state is part of equals, so toggling it makes diffing treat the row as changed.
    super.updateExpanded(expanded);
    return this;
  }

  @Override
  public OrderPartyMemberEpoxyModel setCurrentUserIsHost(boolean currentUserIsHost) {
    onMutation();
    // The host flag is also compared in equals and hashCode, so a host change alone marks the row
    // as changed.
    super.updateCurrentUserIsHost(currentUserIsHost);
    return this;
  }

  @Override
  public OrderPartyMemberEpoxyModel setOrderPartyItemDetails(OrderMember orderPartyItemDetails) {
    onMutation();
    // The details are passed to updateOrderMember, and equals, hashCode and toString then read
    // state back through getOrderPartyItem and getGroupOrderMember rather than through a field set
    // here.
    super.updateOrderMember(orderPartyItemDetails);
    return this;
  }

  public void bindWithPosition(final EpoxyViewHolder holder, final int position) {
    if (boundListener != null) {
      // The optional bound listener runs first, then the hash is checked again, so a change made
      // inside that listener fails.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void validateBoundAfterAdd(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, final EpoxyViewHolder holder, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void unbindView(EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131558533;
  }

  @Override
  public OrderPartyMemberEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderPartyMemberEpoxyModel setIdString(CharSequence idString) {
    super.id(idString);
    return this;
  }

  @Override
  public OrderPartyMemberEpoxyModel setGroupOrderMemberAction(VoidAction groupOrderMemberAction) {
    onMutation();
    // Only whether an action is set counts in equals, so replacing one action with another does
    // not by itself mark the row as changed.
    this.groupOrderMemberAction = groupOrderMemberAction;
    return this;
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent parent) {
    // Each new view gets a fresh app.core EpoxyViewHolder, the type the bind hooks and unbind cast
    // to.
    return new EpoxyViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderPartyMemberEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderPartyMemberEpoxyModel that = (OrderPartyMemberEpoxyModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if (getOrderPartyItem() != null ? !getOrderPartyItem().equals(that.getOrderPartyItem()) : that.getOrderPartyItem() != null) {
      return false;
    }
    if (getGroupOrderMember() != null ? !getGroupOrderMember().equals(that.getGroupOrderMember()) : that.getGroupOrderMember() != null) {
      return false;
    }
    if (isExpanded() != that.isExpanded()) {
      return false;
    }
    if (isCurrentUserIsHost() != that.isCurrentUserIsHost()) {
      return false;
    }
    if ((orderPartyItemAction == null) != (that.orderPartyItemAction == null)) {
      return false;
    }
    if ((groupOrderMemberAction == null) != (that.groupOrderMemberAction == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: super hash 0, no boundListener, a null item and member, expanded, host and both
    // actions set gives 0, 0, 0, then 1, then 31 * 1 + 1 = 32, then 31 * 32 + 1 = 993, then 31 *
    // 993 + 1 = 30784.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + (getOrderPartyItem() != null ? getOrderPartyItem().hashCode() : 0);
    result = 31 * result + (getGroupOrderMember() != null ? getGroupOrderMember().hashCode() : 0);
    result = 31 * result + (isExpanded() ? 1 : 0);
    result = 31 * result + (isCurrentUserIsHost() ? 1 : 0);
    result = 31 * result + (orderPartyItemAction != null ? 1 : 0);
    result = 31 * result + (groupOrderMemberAction != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public String toString() {
    return "OrderPartyMemberEpoxyModel_{"
        + "orderPartyItem=" + getOrderPartyItem()
        + ", groupOrderMember=" + getGroupOrderMember()
        + ", expanded=" + isExpanded()
        + ", currentUserIsHost=" + isCurrentUserIsHost()
        + "}"
        + super.toString();
  }
}
