/*
 * Epoxy model for one stored payment source in the payments list, built on
 * AbstractPaymentSourceEpoxyModel, which holds the entity, two listeners, and the highlighted and
 * deletable flags. Each setter calls onMutation before it writes, so configuration has to be
 * finished before addTo. The superclass does the binding through a plain app.core.EpoxyViewHolder.
 * equals and hashCode compare the entity by value and both flags, but each listener only by
 * whether it is set. Swapping one non-null listener for another therefore does not make the diff
 * rebind the row.
 */
package com.lanroren.android.root.loggedin.payments.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import functions.VoidAction;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.payments.model.PaymentSourceEntity;

public class PaymentSourceModel extends AbstractPaymentSourceEpoxyModel implements GeneratedModel<app.core.EpoxyViewHolder>, PaymentSourceModelBuilder {
  @Nullable
  private OnModelBoundListener boundListener;

  @Override
  public void unbind(app.core.EpoxyViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void handlePostBind(app.core.EpoxyViewHolder object, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so any model change made inside that callback is reported
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, app.core.EpoxyViewHolder previousObject, int position) {
    // Runs before binding and fails if the model's hash differs from the one captured when it was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @NonNull
  @Override
  public PaymentSourceModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentSourceModel setId(@NonNull CharSequence id) {
    super.id(id);
    return this;
  }

  @NonNull
  @Override
  public PaymentSourceModel setSelectListener(VoidAction selectListener) {
    onMutation();
    // Stored in the inherited listener field; hashCode adds 1 when it is set and 0 otherwise.
    listener = selectListener;
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource id inflated for a payment source row when no layout is set explicitly.
    return 2131558536;
  }

  @NonNull
  @Override
  public PaymentSourceModel setCardHighlighted(boolean highlighted) {
    onMutation();
    // The highlight goes through the superclass setter, and isHighlighted reads it back for
    // equals, hashCode and toString.
    super.setHighlighted(highlighted);
    return this;
  }

  @Override
  protected app.core.EpoxyViewHolder createNewHolder(ViewParent parent) {
    // Ignores the parent and returns a new holder on every call.
    return new app.core.EpoxyViewHolder();
  }

  @NonNull
  @Override
  public PaymentSourceModel setPaymentSource(@NonNull PaymentSourceEntity paymentSource) {
    onMutation();
    this.paymentSource = paymentSource;
    return this;
  }

  @NonNull
  @Override
  public PaymentSourceModel setEditListener(@NonNull VoidAction editListener) {
    onMutation();
    this.deleteListener = editListener;
    return this;
  }

  @NonNull
  @Override
  public PaymentSourceModel setCardSelected(boolean cardSelected) {
    onMutation();
    super.setDeletable(cardSelected);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaymentSourceModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PaymentSourceModel that = (PaymentSourceModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    // Entities compare through PaymentSourceEntity.equals, and two null entities count as equal.
    if (paymentSource != null ? !paymentSource.equals(that.paymentSource) : that.paymentSource != null) {
      return false;
    }
    if (isHighlighted() != that.isHighlighted()) {
      return false;
    }
    if (isDeletable() != that.isDeletable()) {
      return false;
    }
    if ((deleteListener == null) != (that.deleteListener == null)) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 == 31^4
    result = 923521 * result + (paymentSource != null ? paymentSource.hashCode() : 0);
    result = 31 * result + (isHighlighted() ? 1 : 0);
    result = 31 * result + (isDeletable() ? 1 : 0);
    result = 31 * result + (deleteListener != null ? 1 : 0);
    result = 31 * result + (listener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "PaymentSourceEpoxyModel_{"
        + "paymentSource=" + paymentSource
        + ", cardSelected=" + isHighlighted()
        + ", editMode=" + isDeletable()
        + "}"
        + super.toString();
  }
}
