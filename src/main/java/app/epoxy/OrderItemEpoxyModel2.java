/*
 * Wraps OrderItemEpoxyModel as an Epoxy model for one order line. The chained setters fill the
 * item, the hidden flag and the background resource, and addTo registers the model with debug
 * validation. The bind hooks then check that nothing changed since the model was added. equals and
 * hashCode cover every attribute, because Epoxy compares models by them to choose which rows to
 * rebind, and the validation compares hash codes taken at add and at bind.
 */
package app.epoxy;

import android.view.ViewParent;

import app.core.EpoxyViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy.OrderItemState;

/**
 * The model class of {@link OrderItemEpoxyModel}, in the form Epoxy's processor writes: a setter for each
 * attribute.
 */
public class OrderItemEpoxyModel2 extends OrderItemEpoxyModel implements GeneratedModel<EpoxyViewHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    // Adding goes through the parent first; addWithDebugValidation then records the model's hash
    // code so the bind hooks below can compare against it.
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
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public OrderItemEpoxyModel2 orderItem(OrderItemState.Item orderItem) {
    // onMutation comes before the write so Epoxy's validation can report a change made after the
    // model was added.
    onMutation();
    super.setItem(orderItem);
    return this;
  }

  public OrderItemEpoxyModel2 hidden(boolean hidden) {
    onMutation();
    super.setHidden(hidden);
    return this;
  }

  public OrderItemEpoxyModel2 backgroundColor(int backgroundColor) {
    onMutation();
    // The backgroundColor argument is stored as the background resource, and equals, hashCode and
    // toString read it back under that name.
    super.setBackgroundRes(backgroundColor);
    return this;
  }

  @Override
  public OrderItemEpoxyModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderItemEpoxyModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderItemEpoxyModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.summary;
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
    if (!(o instanceof OrderItemEpoxyModel2) || !super.equals(o)) {
      return false;
    }
    OrderItemEpoxyModel2 that = (OrderItemEpoxyModel2) o;
    // The item is compared with Objects.equals, so two null items count as equal; hidden and the
    // resource are compared as plain values.
    return true && java.util.Objects.equals(getItem(), that.getItem()) && getHidden() == that.getHidden() && getBackgroundRes() == that.getBackgroundRes();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + java.util.Objects.hashCode(getItem());
    result = 31 * result + (getHidden() ? 1 : 0);
    result = 31 * result + getBackgroundRes();
    return result;
  }

  @Override
  public String toString() {
    return "OrderItemEpoxyModel2{" + ", orderItem=" + getItem() + ", hidden=" + getHidden() + ", backgroundColor=" + getBackgroundRes() + "}" + super.toString();
  }
}
