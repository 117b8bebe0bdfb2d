/*
 * Describes an Epoxy row summarising an order's items, built on OrderItemsSummaryModel. It carries
 * an item list, an optional note, a help action and a flag that controls whether the note is
 * shown. Each setter calls onMutation before writing, and the bind hooks confirm nothing changed
 * since addTo. equals and hashCode compare the note, the items and the flag by value, and the help
 * action only by nullness.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.epoxy;

import functions.VoidAction;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

import java.util.List;

public class OrderStatusItemsEpoxyModel extends OrderItemsSummaryModel
    implements GeneratedModel<app.core.EpoxyViewHolder>, OrderStatusItemsModelBuilder {

  /**
   * Optional post-bind hook. Only its nullness counts in equals and hashCode.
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
  public OrderStatusItemsEpoxyModel setEnabled(boolean enabled) {
    onMutation();
    // The enabled argument becomes the parent's showNote flag, and toString prints that flag under
    // the label enabled.
    super.setShowNote(enabled);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OrderStatusItemsEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OrderStatusItemsEpoxyModel that = (OrderStatusItemsEpoxyModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    // The note is read through the getter and may be null on either side.
    if (getNote() != null ? !getNote().equals(that.getNote()) : that.getNote() != null) {
      return false;
    }
    // Items are compared element by element in order, so reordering them counts as new content.
    if (items != null ? !items.equals(that.items) : that.items != null) {
      return false;
    }
    // Compared only by nullness, so a new action on each rebuild does not force a rebind.
    if ((needHelpListener == null) != (that.needHelpListener == null)) {
      return false;
    }
    if (isShowNote() != that.isShowNote()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    // 923521 is 31 to the fourth power
    result = 923521 * result + (getNote() != null ? getNote().hashCode() : 0);
    result = 31 * result + (items != null ? items.hashCode() : 0);
    result = 31 * result + (needHelpListener != null ? 1 : 0);
    result = 31 * result + (isShowNote() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderStatusItemsEpoxyModel_{" +
        "note=" + getNote() +
        ", items=" + items +
        ", enabled=" + isShowNote() +
        "}" + super.toString();
  }

  @Override
  public OrderStatusItemsEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderStatusItemsEpoxyModel setId(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public OrderStatusItemsEpoxyModel setItems(@NonNull
  List items) {
    onMutation();
    this.items = items;
    return this;
  }

  @Override
  public OrderStatusItemsEpoxyModel setItemStyle(VoidAction needHelpListener) {
    onMutation();
    // The VoidAction passed as the item style is stored as needHelpListener.
    this.needHelpListener = needHelpListener;
    return this;
  }

  @Override
  public OrderStatusItemsEpoxyModel setNote2(@Nullable String note) {
    onMutation();
    // The note is stored through the parent's setter, and null is allowed.
    super.setNote(note);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // The resource id of the row's layout.
    return 2131558579;
  }
}
