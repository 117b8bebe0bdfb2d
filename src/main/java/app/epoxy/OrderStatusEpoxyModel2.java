/*
 * Wraps OrderStatusEpoxyModel as an Epoxy model holding an order status and its venue, drawn with
 * the avatar_card_2 layout. Setters mark the mutation before writing, and addTo registers the
 * model with debug validation. Both bind hooks then check that the hash code still matches the one
 * recorded when the model was added.
 */
package app.epoxy;

import android.view.ViewParent;

import app.core.EpoxyViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.lanroren.android.R;
import com.brivobex.data.order.model.OrderStatus;
import com.brivobex.data.venue.entity.VenueEntity;

/**
 * The model class of {@link OrderStatusEpoxyModel}, in the form Epoxy's processor writes: a setter for each
 * attribute.
 */
public class OrderStatusEpoxyModel2 extends OrderStatusEpoxyModel implements GeneratedModel<EpoxyViewHolder> {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final EpoxyViewHolder object,
      int position) {
    // Fails if a setter ran after addTo, since the hash code recorded when adding no longer
    // matches.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final EpoxyViewHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public OrderStatusEpoxyModel2 status(OrderStatus status) {
    // The status and venue setters return this, so a controller can chain them before adding the
    // model.
    onMutation();
    super.setOrderStatus(status);
    return this;
  }

  public OrderStatusEpoxyModel2 venue(VenueEntity venue) {
    onMutation();
    super.setVenue(venue);
    return this;
  }

  @Override
  public OrderStatusEpoxyModel2 id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OrderStatusEpoxyModel2 id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public OrderStatusEpoxyModel2 id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.avatar_card_2;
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
    if (!(o instanceof OrderStatusEpoxyModel2) || !super.equals(o)) {
      return false;
    }
    OrderStatusEpoxyModel2 that = (OrderStatusEpoxyModel2) o;
    // Both attributes are compared null-safely; EpoxyModel's own fields are already covered by
    // super.equals.
    return true && java.util.Objects.equals(getOrderStatus(), that.getOrderStatus()) && java.util.Objects.equals(getVenue(), that.getVenue());
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash follows the same order as the equals checks, status and then venue, and a null in
    // either hashes to 0.
    result = 31 * result + java.util.Objects.hashCode(getOrderStatus());
    result = 31 * result + java.util.Objects.hashCode(getVenue());
    return result;
  }

  @Override
  public String toString() {
    return "OrderStatusEpoxyModel2{" + ", status=" + getOrderStatus() + ", venue=" + getVenue() + "}" + super.toString();
  }
}
