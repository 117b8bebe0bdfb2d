/*
 * Epoxy model built on OrderPartyCurrentUserModel that holds a UserEntity, a has-order flag, an
 * expanded flag, and add and expand callbacks. Each builder call runs onMutation, stores its value
 * and returns this. equals and hashCode cover the user and both flags by value and the two
 * callbacks only by presence. addTo saves that hash so handlePreBind and handlePostBind throw if
 * the model changes after being added to a controller.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import functions.VoidAction;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.user.entity.UserEntity;

public class OrderPartyCurrentUserEpoxyModel extends OrderPartyCurrentUserModel implements OrderPartyCurrentUserEpoxyModelBuilder,
                                                                                            GeneratedModel<app.core.EpoxyViewHolder> {

  private OnModelBoundListener<OrderPartyCurrentUserEpoxyModel, app.core.EpoxyViewHolder> boundListener;

  @Override
  public boolean isExpanded() {
    // Only delegates, and the value feeds equals, hashCode and the isExpanded label in toString.
    return super.isExpanded();
  }

  @Override
  protected app.core.EpoxyViewHolder createNewHolder(@NonNull ViewParent parent) {
    return new app.core.EpoxyViewHolder();
  }

  @Override
  public void handlePostBind(app.core.EpoxyViewHolder holder, int position) {
    OnModelBoundListener<OrderPartyCurrentUserEpoxyModel, app.core.EpoxyViewHolder> listener = this.boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      app.core.EpoxyViewHolder holder, int position) {
    // Throws when the hash differs from the one saved by addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OrderPartyCurrentUserEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (!(o instanceof OrderPartyCurrentUserEpoxyModel)) return false;
    if (!super.equals(o)) return false;

    OrderPartyCurrentUserEpoxyModel that = (OrderPartyCurrentUserEpoxyModel) o;


    if ((boundListener == null) != (that.boundListener == null)) return false;
    // Two null users compare equal, but a null user and a non-null user do not.
    if (user != null ? !user.equals(that.user) : that.user != null) return false;
    if (isUserHasOrder() != that.isUserHasOrder()) return false;
    if (isExpanded() != that.isExpanded()) return false;
    if ((addListener == null) != (that.addListener == null)) return false;
    // Add and expand callbacks count only by presence, so a fresh callback on each rebuild leaves
    // the model equal.
    return (expandListener == null) == (that.expandListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // For example, a super hash of 5 with no bound listener gives 155*923521 = 143145755, and the
    // user hash is added to that value. The four later terms each multiply by 31 first.
    result = 923521 * result;
    result += (user != null ? user.hashCode() : 0);
    result = 31 * result + (isUserHasOrder() ? 1 : 0);
    result = 31 * result + (isExpanded() ? 1 : 0);
    result = 31 * result + (addListener != null ? 1 : 0);
    result = 31 * result + (expandListener == null ? 0 : 1);
    return result;
  }

  @Override
  public OrderPartyCurrentUserEpoxyModel setKey(@Nullable CharSequence key) {
    // Equal keys hash to the same long id, which Epoxy uses to match this row across rebuilds.
    super.id(key);
    return this;
  }

  @Override
  public OrderPartyCurrentUserEpoxyModel setUser(UserEntity user) {
    onMutation();
    this.user = user;
    return this;
  }

  @Override
  public OrderPartyCurrentUserEpoxyModel userHasOrder(boolean userHasOrder) {
    onMutation();
    // Written through setUserHasOrder, and isUserHasOrder reads it back for equals, hashCode and
    // toString.
    super.setUserHasOrder(userHasOrder);
    return this;
  }

  @Override
  public OrderPartyCurrentUserEpoxyModel expanded(boolean expanded) {
    // Set this while building the model; once the model is added, onMutation lets Epoxy reject the
    // change, and the bind checks would see a different hash.
    onMutation();
    super.setExpanded(expanded);
    return this;
  }

  @Override
  public OrderPartyCurrentUserEpoxyModel setAddListener(VoidAction addListener) {
    onMutation();
    this.addListener = addListener;
    return this;
  }

  @Override
  public OrderPartyCurrentUserEpoxyModel setExpandListener(VoidAction expandListener) {
    onMutation();
    this.expandListener = expandListener;
    return this;
  }

  @Override
  public void unbind(app.core.EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource Epoxy inflates for this row unless another layout is set.
    return 2131558533;
  }

  @Override
  public String toString() {
    // Prints the user and both flags but not the callbacks.
    return "OrderPartyCurrentUserEpoxyModel_{" +
        "user=" + user +
        ", userHasOrder=" + isUserHasOrder() +
        ", isExpanded=" + isExpanded() +
        "}" + super.toString();
  }
}
