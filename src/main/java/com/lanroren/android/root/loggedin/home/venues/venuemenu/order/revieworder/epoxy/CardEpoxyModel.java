package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.p_2;

import app.core.EpoxyViewHolder;
import functions.VoidAction;

/**
 * PaymentSourceModel for Card Payments.
 */
public class CardEpoxyModel extends PaymentSourceModel
    implements com.airbnb.epoxy.z_2, CardModelBuilder {
  /**
   * Only its nullness takes part in equals and hashCode.
   */
  private com.airbnb.epoxy.M_2 boundListener;

  @Override
  public void K1(Object holder) {
    unbindView((EpoxyViewHolder) holder);
  }

  @Override
  public void S(Object holder, int position) {
    bindWithPosition((EpoxyViewHolder) holder, position);
  }

  /**
   * Both unbind entry points route to unbindView, so either path ends in the base unbind on the
   * holder.
   */
  @Override
  public void T1(com.airbnb.epoxy.s_2 holder) {
    unbindView((EpoxyViewHolder) holder);
  }

  @Override
  public void Z0(com.airbnb.epoxy.y_2 epoxyHolder, Object holder, int position) {
    validateBoundAfterAdd(epoxyHolder, (EpoxyViewHolder) holder, position);
  }

  @Override
  public CardEpoxyModel setShowDescription(boolean selected) {
    D1();
    super.setSelected(selected);
    return this;
  }

  /**
   * Stored through setOnChangeAction. Equality only sees whether the action is null.
   */
  @Override
  public CardEpoxyModel setOnChangeClicked(VoidAction listener) {
    D1();
    super.setOnChangeAction(listener);
    return this;
  }

  public void bindWithPosition(final EpoxyViewHolder holder, final int position) {
    if (boundListener != null) {
      boundListener.a(this, holder, position);
    }
    L1("The model was changed during the bind call.", position);
  }

  public void validateBoundAfterAdd(com.airbnb.epoxy.y_2 epoxyHolder, final EpoxyViewHolder holder, final int position) {
    L1("The model was changed between being added to the controller and being bound.", position);
  }

  public void unbindView(EpoxyViewHolder holder) {
    super.T1(holder);
  }

  /**
   * Compared by value in equals and hashed by value, with null equal to null.
   */
  @Override
  public CardEpoxyModel setPaymentSource(PaymentSource paymentSource) {
    D1();
    this.paymentSource = paymentSource;
    return this;
  }

  @Override
  public CardEpoxyModel setIdString(CharSequence idString) {
    super.x1(idString);
    return this;
  }

  @Override
  public CardEpoxyModel w1(long id) {
    super.w1(id);
    return this;
  }

  /**
   * Each call returns a fresh holder, so no holder is shared between views.
   */
  @Override
  protected EpoxyViewHolder P1(ViewParent parent) {
    return new EpoxyViewHolder();
  }

  @Override
  protected int p1() {
    return 2131558538;
  }

  /**
   * Compares the payment source, description visibility, selection and only the nullness of the
   * change action. A new non-null action on its own is not a change.
   */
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

  /**
   * Mirrors equals term for term, so equal models hash alike. Each boolean and the action add 1 or
   * 0.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 == 31 * 31 * 31 * 31
    result = 923521 * result + (paymentSource != null ? paymentSource.hashCode() : 0);
    result = 31 * result + (isDescriptionVisible() ? 1 : 0);
    result = 31 * result + (isSelected() ? 1 : 0);
    result = 31 * result + (getOnChangeAction() != null ? 1 : 0);
    return result;
  }

  @Override
  public void j1(p_2 holder) {
    super.j1(holder);
    k1(holder);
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
