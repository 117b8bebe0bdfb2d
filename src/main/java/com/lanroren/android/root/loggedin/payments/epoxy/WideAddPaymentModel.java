/*
 * Epoxy model for the wide add-payment row. It works like AddPaymentModel but targets
 * WideAddPaymentEpoxyModel and its own layout. The click listener is set before addTo, copied onto
 * the view object in bind and set to null in unbind. Equality and hashing use only whether the
 * bound and click listeners are set, which is also what the diff bind compares.
 */
package com.lanroren.android.root.loggedin.payments.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import functions.VoidAction;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

public class WideAddPaymentModel extends EpoxyModel<WideAddPaymentEpoxyModel> implements GeneratedModel<WideAddPaymentEpoxyModel>, WideAddPaymentModelBuilder {
  @Nullable
  private OnModelBoundListener boundListener;
  @Nullable
  private VoidAction clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, WideAddPaymentEpoxyModel object, int position) {
    // Fails when the hash no longer matches the one recorded at addTo, which shows that a setter
    // ran after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(WideAddPaymentEpoxyModel object) {
    super.bind(object);
    object.setClickListener(clickListener);
  }

  @Override
  public void bind(WideAddPaymentEpoxyModel object, EpoxyModel<?> previousModel) {
    // Without a WideAddPaymentModel to compare with, every property is bound from scratch.
    if (!(previousModel instanceof WideAddPaymentModel)) {
      bind(object);
      return;
    }
    WideAddPaymentModel that = (WideAddPaymentModel) previousModel;
    super.bind(object);
    // Only a change between null and non-null is pushed; replacing one set listener with another
    // keeps the listener already on the view on this path.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
  }

  @Override
  public void handlePostBind(WideAddPaymentEpoxyModel object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Checked after the bound listener so that changes made during the callback are also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(WideAddPaymentEpoxyModel object) {
    super.unbind(object);
    // Clearing the listener on unbind stops a recycled view from invoking the listener of a model
    // it no longer shows.
    object.setClickListener(null);
  }

  @NonNull
  @Override
  public WideAddPaymentModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WideAddPaymentModel setId(CharSequence id) {
    super.id(id);
    return this;
  }

  @NonNull
  @Override
  public WideAddPaymentModel setClickListener(@NonNull VoidAction clickListener) {
    // onMutation comes before the write so Epoxy can flag a change to a model already added to a
    // controller.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span: in a 2-span grid this returns 2 for any position.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WideAddPaymentModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WideAddPaymentModel that = (WideAddPaymentModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WideAddPaymentEpoxyModelModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource id inflated for the wide row when no layout is set explicitly.
    return 2131558607;
  }
}
