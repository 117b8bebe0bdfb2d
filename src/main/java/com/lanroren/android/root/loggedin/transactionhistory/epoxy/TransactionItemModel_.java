/*
 * Holds the attributes of one transaction row for an Epoxy list: the transaction, its order
 * status, the time and status visibility flags, and a bottom margin. The chained setters store
 * each value through the parent model. Every setter and onBind calls onMutation first, and the
 * bind hooks compare the model against the state recorded in addTo. So the row must be fully
 * configured before it is added to a controller. equals and hashCode cover every attribute, which
 * is how Epoxy tells a changed row from an unchanged one.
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
 * The model class of {@link TransactionItemModel}, in the form Epoxy's processor writes: a setter for each
 * attribute, and the bound listener that controllers add with onBind.
 */
public class TransactionItemModel_ extends TransactionItemModel implements GeneratedModel<EpoxyViewHolder> {
  /**
   * Only the presence of this listener counts in equals and hashCode, so replacing one non-null
   * listener with another does not make the row rebind.
   */
  private OnModelBoundListener<TransactionItemModel_, EpoxyViewHolder> onModelBoundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state once it is in the controller; both bind hooks compare against this
    // record and report a model that changed in between.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final EpoxyViewHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EpoxyViewHolder object, int position) {
    // The listener runs after the row is bound and before the post-bind check, so a listener that
    // mutates the model is reported too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public TransactionItemModel_ onBind(OnModelBoundListener<TransactionItemModel_, EpoxyViewHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each setter calls onMutation before storing through the parent, so a change after the model
   * has been added is flagged rather than left unbound.
   */
  public TransactionItemModel_ transaction(TransactionEntity transaction) {
    onMutation();
    super.setTransaction(transaction);
    return this;
  }

  public TransactionItemModel_ orderStatus(OrderStatus orderStatus) {
    onMutation();
    super.setOrderStatus(orderStatus);
    return this;
  }

  public TransactionItemModel_ timeVisible(boolean timeVisible) {
    onMutation();
    super.setTimeVisible(timeVisible);
    return this;
  }

  public TransactionItemModel_ statusInvisible(boolean statusInvisible) {
    onMutation();
    super.setStatusInvisible(statusInvisible);
    return this;
  }

  /**
   * The margin is kept in dp as given and goes into the hash as a raw int, so 8 and 16 produce
   * different hashes.
   */
  public TransactionItemModel_ bottomMarginDp(int bottomMarginDp) {
    onMutation();
    super.setBottomMarginDp(bottomMarginDp);
    return this;
  }

  /**
   * These overrides only narrow the return type so id can be chained with the setters.
   */
  @Override
  public TransactionItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransactionItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public TransactionItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.transaction_item;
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
    if (!(o instanceof TransactionItemModel_) || !super.equals(o)) {
      return false;
    }
    TransactionItemModel_ that = (TransactionItemModel_) o;
    // Every attribute takes part, so a changed status, visibility flag or margin makes Epoxy treat
    // the model as new and bind the row again.
    return (onModelBoundListener_epoxyGeneratedModel == null) == (that.onModelBoundListener_epoxyGeneratedModel == null)
         && java.util.Objects.equals(getTransaction(), that.getTransaction()) && java.util.Objects.equals(getOrderStatus(), that.getOrderStatus()) && getTimeVisible() == that.getTimeVisible() && getStatusInvisible() == that.getStatusInvisible() && getBottomMarginDp() == that.getBottomMarginDp();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + java.util.Objects.hashCode(getTransaction());
    result = 31 * result + java.util.Objects.hashCode(getOrderStatus());
    result = 31 * result + (getTimeVisible() ? 1 : 0);
    result = 31 * result + (getStatusInvisible() ? 1 : 0);
    result = 31 * result + getBottomMarginDp();
    return result;
  }

  @Override
  public String toString() {
    return "TransactionItemModel_{" + ", transaction=" + getTransaction() + ", orderStatus=" + getOrderStatus() + ", timeVisible=" + getTimeVisible() + ", statusInvisible=" + getStatusInvisible() + ", bottomMarginDp=" + getBottomMarginDp() + "}" + super.toString();
  }
}
