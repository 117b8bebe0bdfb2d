/*
 * Holds the attributes of one active order row for an Epoxy list: the order, its status, the
 * scheduled flag and the age limit, stored through the parent model's setters. addTo records the
 * model's state when it joins a controller, and both bind hooks compare against that record. So
 * every value must be set before the model is added and left alone afterwards. equals and hashCode
 * decide whether Epoxy sees a changed row and binds it again.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy;

import android.view.ViewParent;

import app.core.EpoxyViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.order.model.OrderStatus;
import com.brivobex.data.transaction.model.ActiveOrderEntity;
import com.brivobex.data.transaction.model.TransactionEntity;
import com.lanroren.android.R;

/**
 * The model class of {@link ActiveOrderItemModel}, in the form Epoxy's processor writes: a setter for each
 * attribute, and the bound listener that controllers add with onBind.
 */
public class ActiveOrderItemModel_ extends ActiveOrderItemModel implements GeneratedModel<EpoxyViewHolder> {
  /**
   * Only whether this listener is null takes part in equals and hashCode, so swapping one listener
   * for another never by itself makes Epoxy rebind the row.
   */
  private OnModelBoundListener<ActiveOrderItemModel_, EpoxyViewHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final EpoxyViewHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EpoxyViewHolder object, int position) {
    // The listener runs once the row is bound, and the check on the next line runs after it, so a
    // listener that changes the model is caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public ActiveOrderItemModel_ onBind(OnModelBoundListener<ActiveOrderItemModel_, EpoxyViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each setter calls onMutation before storing, then returns this model so calls chain, as in
   * orderStatus(status).scheduled(true).maxAgeHours(2).
   */
  public ActiveOrderItemModel_ orderStatus(OrderStatus orderStatus) {
    onMutation();
    super.setOrderStatus(orderStatus);
    return this;
  }

  public ActiveOrderItemModel_ scheduled(boolean scheduled) {
    onMutation();
    super.setScheduled(scheduled);
    return this;
  }

  public ActiveOrderItemModel_ activeOrder(ActiveOrderEntity activeOrder) {
    onMutation();
    super.setActiveOrder(activeOrder);
    return this;
  }

  public ActiveOrderItemModel_ maxAgeHours(int maxAgeHours) {
    onMutation();
    super.setMaxAgeHours(maxAgeHours);
    return this;
  }

  /**
   * The id overloads only narrow the return type, so id can sit anywhere in a setter chain.
   */
  @Override
  public ActiveOrderItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ActiveOrderItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ActiveOrderItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.active_order_item;
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent parent) {
    return new EpoxyViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // super.equals compares the base model's own fields, such as its id and layout, before this
    // class's attributes are compared.
    if (!(o instanceof ActiveOrderItemModel_) || !super.equals(o)) {
      return false;
    }
    ActiveOrderItemModel_ that = (ActiveOrderItemModel_) o;
    return (onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null)
         && java.util.Objects.equals(getOrderStatus(), that.getOrderStatus()) && getScheduled() == that.getScheduled() && getMaxAgeHours() == that.getMaxAgeHours();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each field is folded in by multiplying by 31; the listener counts as 1 or 0. For example, a
    // base hash of 5 with a listener gives 31*5+1 = 156 before the status is added.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + java.util.Objects.hashCode(getOrderStatus());
    result = 31 * result + (getScheduled() ? 1 : 0);
    result = 31 * result + getMaxAgeHours();
    return result;
  }

  @Override
  public String toString() {
    return "ActiveOrderItemModel_{" + ", orderStatus=" + getOrderStatus() + ", scheduled=" + getScheduled() + ", activeOrder=" + getActiveOrder() + ", maxAgeHours=" + getMaxAgeHours() + "}" + super.toString();
  }
}
