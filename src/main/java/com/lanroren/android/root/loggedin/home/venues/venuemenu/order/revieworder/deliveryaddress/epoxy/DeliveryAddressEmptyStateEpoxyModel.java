/*
 * Epoxy row model with no fields of its own that inflates a fixed default layout across the full
 * grid width. The bind and unbind calls cast their holder to DeliveryAddressEmptyStateModel and
 * pass it straight to the base model. After the model is added to a controller, the pre-bind and
 * post-bind hooks recheck the hash recorded at add time, so the model must not change once added.
 * Equality and hashing depend only on the base state and on whether a bound listener is present.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class DeliveryAddressEmptyStateEpoxyModel extends EpoxyModel implements GeneratedModel, DeliveryAddressEmptyStateModelBuilder {
  private OnModelBoundListener boundListener;

  @Override
  public void unbind(Object object) {
    unbindModel((DeliveryAddressEmptyStateModel) object);
  }

  public void bindModel(DeliveryAddressEmptyStateModel object) {
    super.bind(object);
  }

  @Override
  public void bind(Object object) {
    bindModel((DeliveryAddressEmptyStateModel) object);
  }

  public void bindWithPreviousModel(DeliveryAddressEmptyStateModel object,
      EpoxyModel previousModel) {
    // Both branches end in super.bind(object): with no fields of its own, there is nothing to
    // compare against the previous model.
    if (!(previousModel instanceof DeliveryAddressEmptyStateEpoxyModel)) {
      bindModel(object);
      return;
    }
    super.bind(object);
  }

  @Override
  public void bind(Object object, EpoxyModel previousModel) {
    bindWithPreviousModel((DeliveryAddressEmptyStateModel) object, previousModel);
  }

  @Override
  public void handlePostBind(Object viewHolder, int position) {
    notifyModelChangedDuringBind((DeliveryAddressEmptyStateModel) viewHolder, position);
  }

  public void notifyModelChangedDuringBind(DeliveryAddressEmptyStateModel object,
      int position) {
    // The listener runs before the hash check, so any change it makes to the model is caught by
    // the check that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      Object slowViewHolder, int position) {
    failOnModelChangedBeforeBind(holder, (DeliveryAddressEmptyStateModel) slowViewHolder, position);
  }

  public void failOnModelChangedBeforeBind(EpoxyViewHolder holder,
      DeliveryAddressEmptyStateModel object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public DeliveryAddressEmptyStateEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeliveryAddressEmptyStateEpoxyModel identifier(
      CharSequence key) {
    super.id(key);
    return this;
  }

  public void unbindModel(DeliveryAddressEmptyStateModel object) {
    super.unbind(object);
  }

  @Override
  public void addTo(EpoxyController collector) {
    super.addTo(collector);
    // addWithDebugValidation records the current hash, which gives the later bind-time checks a
    // value to compare against.
    addWithDebugValidation(collector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DeliveryAddressEmptyStateEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    DeliveryAddressEmptyStateEpoxyModel that = (DeliveryAddressEmptyStateEpoxyModel) o;
    if ((boundListener == null) != (that.boundListener
        == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example with a base hash of 0 and no listener: the result is 0, and multiplying by 31^3
    // keeps it 0. With a listener present it is 1, then 1 × 29791 = 29791. Int overflow wraps
    // without error.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // three further slots that always hash to zero
    result = 31 * 31 * 31 * result;
    return result;
  }

  @Override
  public String toString() {
    return "DeliveryAddressEmptyStateModelModel_{}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return 2131558460;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the total makes the row span the whole grid, for example 3 of 3 columns.
    return totalSpanCount;
  }
}
