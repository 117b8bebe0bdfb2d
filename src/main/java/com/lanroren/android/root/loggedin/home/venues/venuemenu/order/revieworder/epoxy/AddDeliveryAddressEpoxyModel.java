/*
 * Epoxy model for a delivery-address row, built on DeliveryAddressModel, that carries an address
 * string and a click callback. Each setter calls onMutation first and then returns this, so setup
 * can be chained. addTo records the model's hashCode, and handlePreBind and handlePostBind later
 * compare against that value to catch any change made after the model joined an EpoxyController.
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

public class AddDeliveryAddressEpoxyModel extends DeliveryAddressModel implements AddDeliveryAddressEpoxyModelBuilder,
                                                                                  GeneratedModel<app.core.EpoxyViewHolder> {

  /**
   * Optional hook run after each bind; equals and hashCode only look at whether it is set.
   */
  private OnModelBoundListener<AddDeliveryAddressEpoxyModel, app.core.EpoxyViewHolder> boundListener;

  @Override
  protected app.core.EpoxyViewHolder createNewHolder(@NonNull ViewParent parent) {
    return new app.core.EpoxyViewHolder();
  }

  @Override
  public void handlePostBind(app.core.EpoxyViewHolder holder, int position) {
    OnModelBoundListener<AddDeliveryAddressEpoxyModel, app.core.EpoxyViewHolder> listener = this.boundListener;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    // Runs after the listener, so a listener that alters the model is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      app.core.EpoxyViewHolder holder, int position) {
    // Throws if a setter ran between addTo and this bind, because the current hash no longer
    // matches the one recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddDeliveryAddressEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (!(o instanceof AddDeliveryAddressEpoxyModel)) return false;
    if (!super.equals(o)) return false;

    AddDeliveryAddressEpoxyModel that = (AddDeliveryAddressEpoxyModel) o;

    if ((boundListener == null) != (that.boundListener == null)) return false;
    if (getAddress() != null ? !getAddress().equals(that.getAddress())
        : that.getAddress() != null) return false;
    // Click callbacks count only by presence, so swapping one non-null callback for another leaves
    // two models equal.
    return (clickListener == null) == (that.clickListener == null);
  }


  @Override
  public AddDeliveryAddressEpoxyModel setKey(@Nullable CharSequence key) {
    // The key is hashed into the long id through Epoxy's CharSequence overload, so equal keys give
    // equal ids.
    super.id(key);
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel address(String s) {
    onMutation();
    super.setAddress(s);
    return this;
  }

  @Override
  public AddDeliveryAddressEpoxyModel setClickListener(VoidAction clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }


  @Override
  public void unbind(app.core.EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 is 31 to the fourth power. Example: super hash 7 with no bound listener gives 31*7 =
    // 217, then 217*923521 = 200404057, then the address hash is added before the click flag is
    // folded in with one more *31.
    result = 923521 * result;
    result += (getAddress() != null ? getAddress().hashCode() : 0);
    result = 31 * result + (clickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public void addTo(@NonNull EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and stores the baseline hash that the bind-time checks use.
    addWithDebugValidation(controller);
  }

  @Override protected int getDefaultLayout() {
    // Layout resource Epoxy inflates for this model unless another layout is set.
    return 2131558512;
  }

  @Override
  public String toString() {
    return "AddDeliveryAddressEpoxyModel_{" +
        "address=" + getAddress() +
        "}" + super.toString();
  }
}
