/*
 * Epoxy model for a card payment row, built on PaymentSourceModel, which owns the paymentSource
 * field, the description and selection flags, and the on-change action. Setters call onMutation
 * and then write the field or call a superclass setter. Binding is inherited, while this class
 * supplies the holder, the layout and the pre- and post-bind checks. equals and hashCode combine
 * the payment source, both flags and whether an on-change action is set, which is what Epoxy
 * compares when deciding whether the row changed.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;

import app.core.EpoxyViewHolder;
import functions.VoidAction;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * PaymentSourceModel for Card Payments.
 */
public class CardEpoxyModel extends PaymentSourceModel
    implements GeneratedModel, CardModelBuilder {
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
  public CardEpoxyModel setShowDescription(boolean selected) {
    onMutation();
    super.setSelected(selected);
    return this;
  }

  @Override
  public CardEpoxyModel setOnChangeClicked(VoidAction listener) {
    onMutation();
    // The action is stored through setOnChangeAction and read back with getOnChangeAction, which
    // equals and hashCode compare by presence only.
    super.setOnChangeAction(listener);
    return this;
  }

  public void bindWithPosition(final EpoxyViewHolder holder, final int position) {
    if (boundListener != null) {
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
  public CardEpoxyModel setPaymentSource(PaymentSource paymentSource) {
    onMutation();
    // Compared with PaymentSource.equals, so a different instance that is equal leaves the model
    // unchanged for diffing.
    this.paymentSource = paymentSource;
    return this;
  }

  @Override
  public CardEpoxyModel setIdString(CharSequence idString) {
    super.id(idString);
    return this;
  }

  @Override
  public CardEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent parent) {
    // Each new view gets a fresh app.core EpoxyViewHolder, the type that handlePostBind,
    // handlePreBind and unbind cast to.
    return new EpoxyViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return 2131558538;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CardEpoxyModel that = (CardEpoxyModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if (paymentSource != null ? !paymentSource.equals(that.paymentSource) : that.paymentSource != null) {
      return false;
    }
    // Both flags come from superclass getters, so state set through its setters is part of
    // diffing.
    if (isDescriptionVisible() != that.isDescriptionVisible()) {
      return false;
    }
    if (isSelected() != that.isSelected()) {
      return false;
    }
    if ((getOnChangeAction() == null) != (that.getOnChangeAction() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: super hash 0, no boundListener, a null source, description shown, not selected and
    // an action set gives 0, 0, then 1, then 31 * 1 + 0 = 31, then 31 * 31 + 1 = 962.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + (paymentSource != null ? paymentSource.hashCode() : 0);
    result = 31 * result + (isDescriptionVisible() ? 1 : 0);
    result = 31 * result + (isSelected() ? 1 : 0);
    result = 31 * result + (getOnChangeAction() != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public String toString() {
    return "CardEpoxyModel_{"
        + "paymentSource=" + paymentSource
        + ", showDescription=" + isDescriptionVisible()
        + ", showChange=" + isSelected()
        + "}"
        + super.toString();
  }
}
