/*
 * Epoxy row model for one address string, built on DeliveryAddressItemModel, whose deliveryAddress
 * field the setters fill. Each setter calls onMutation first so that Epoxy can reject edits once
 * the model is in a controller, and addTo records the hash that the pre-bind and post-bind checks
 * compare against. Both unbind overloads and both bind hooks cast their holder to
 * app.core.EpoxyViewHolder, which createNewHolder supplies.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Row model for one delivery address, bound through an app.core.EpoxyViewHolder.
 */
public class DeliveryAddressEpoxyModel extends DeliveryAddressItemModel implements GeneratedModel, DeliveryAddressModelBuilder {
  private OnModelBoundListener boundListener;

  @Override
  public void unbind(Object object) {
    unbindHolder((app.core.EpoxyViewHolder) object);
  }

  @Override
  public void unbind(EpoxyHolder holder) {
    unbindHolder((app.core.EpoxyViewHolder) holder);
  }

  @Override
  public void handlePostBind(Object viewHolder, int position) {
    notifyModelChangedDuringBind((app.core.EpoxyViewHolder) viewHolder, position);
  }

  public void notifyModelChangedDuringBind(app.core.EpoxyViewHolder object, int position) {
    if (boundListener != null) {
      // The listener runs before the hash check, so any change it makes to the model is caught by
      // that check.
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      Object slowViewHolder, int position) {
    failOnModelChangedBeforeBind(holder, (app.core.EpoxyViewHolder) slowViewHolder, position);
  }

  public void failOnModelChangedBeforeBind(EpoxyViewHolder holder, app.core.EpoxyViewHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DeliveryAddressEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeliveryAddressEpoxyModel identifier(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DeliveryAddressEpoxyModel deliveryAddress(String deliveryAddress) {
    // onMutation must come before the write: if it throws, the model keeps its old address.
    onMutation();
    this.deliveryAddress = deliveryAddress;
    return this;
  }

  @Override
  public DeliveryAddressEpoxyModel boundListener(OnModelBoundListener listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  protected app.core.EpoxyViewHolder createNewHolder(ViewParent root) {
    // Epoxy calls this when it needs a holder for a new view, and each call returns a fresh
    // holder.
    return new app.core.EpoxyViewHolder();
  }

  public void unbindHolder(app.core.EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController collector) {
    super.addTo(collector);
    addWithDebugValidation(collector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeliveryAddressEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    DeliveryAddressEpoxyModel that = (DeliveryAddressEpoxyModel) o;
    // Listeners are compared only by presence, so two models that differ only in their listener
    // count as equal. Addresses compare by value, and two null addresses are equal.
    if ((boundListener == null) != (that.boundListener
        == null)) return false;
    if (deliveryAddress != null ? !deliveryAddress.equals(that.deliveryAddress) : that.deliveryAddress != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // three further slots that always hash to zero
    result = 31 * 31 * 31 * result;
    // Example: with a base hash of 0, a listener set and the address "a" (hash 97), the result
    // goes 1, then 29791, then 31 × 29791 + 97 = 923618.
    result = 31 * result + (deliveryAddress != null ? deliveryAddress.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DeliveryAddressModel_{" +
        "deliveryAddress=" + deliveryAddress +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource id used when the caller sets no layout.
    return 2131558513;
  }
}
