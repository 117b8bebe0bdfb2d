/*
 * Wraps PaymentSourceEpoxyModel as an Epoxy model with a single attribute, the PaymentSource,
 * drawn with the card_with_text layout. The setter, add and bind hooks keep the same order as the
 * other Epoxy models here: the mutation check, then the write, then hash code validation at add
 * and at bind.
 */
package app.epoxy;

import android.view.ViewParent;

import app.core.EpoxyViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.lanroren.android.R;


/**
 * The model class of {@link PaymentSourceEpoxyModel}, in the form Epoxy's processor writes: a setter for each
 * attribute.
 */
public class PaymentSourceEpoxyModel2 extends PaymentSourceEpoxyModel implements GeneratedModel<EpoxyViewHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registration with debug validation happens after super.addTo has added the model to the
    // controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final EpoxyViewHolder object,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EpoxyViewHolder object, int position) {
    // Runs after the view was bound, catching any change that the bind itself made to the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public PaymentSourceEpoxyModel2 paymentSource(PaymentSourceEpoxyModel.PaymentSource paymentSource) {
    onMutation();
    super.setPaymentSource(paymentSource);
    return this;
  }

  @Override
  public PaymentSourceEpoxyModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentSourceEpoxyModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public PaymentSourceEpoxyModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.card_with_text;
  }

  @Override
  protected EpoxyViewHolder createNewHolder(ViewParent parent) {
    // A fresh holder is made on each call, and the parent is not used.
    return new EpoxyViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaymentSourceEpoxyModel2) || !super.equals(o)) {
      return false;
    }
    PaymentSourceEpoxyModel2 that = (PaymentSourceEpoxyModel2) o;
    return true && java.util.Objects.equals(getPaymentSource(), that.getPaymentSource());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With only one attribute, the hash is super's hash times 31 plus the source's hash, which is
    // 0 when the source is null.
    result = 31 * result + java.util.Objects.hashCode(getPaymentSource());
    return result;
  }

  @Override
  public String toString() {
    return "PaymentSourceEpoxyModel2{" + ", paymentSource=" + getPaymentSource() + "}" + super.toString();
  }
}
