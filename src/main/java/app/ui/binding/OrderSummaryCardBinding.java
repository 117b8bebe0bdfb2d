/*
 * Binds fifteen TextViews under a CardView root to final fields, one for each shown value such as
 * subtotal, fees, total, contact details and status. bind looks them up one at a time in a fixed
 * order and gives up at the first absent id, throwing a NullPointerException that names it. No
 * binding is returned with a field unset, and the constructor receives the views in the order bind
 * finds them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

public final class OrderSummaryCardBinding implements ViewBinding {
  /**
   * The CardView passed to bind, exposed only through getRoot.
   */
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView subtotalText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView deliveryFeeText;

  @NonNull
  public final TextView serviceFeeText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView tipText;

  /**
   * Found under total_text; ReviewOrderBinding's totalText uses review_order_total_text instead.
   */
  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView itemCountText;

  @NonNull
  public final TextView etaText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  /**
   * All fifteen child parameters share the TextView type, so the compiler cannot catch two
   * arguments in the wrong order; bind and this signature must change together when a view is
   * added or removed.
   */
  private OrderSummaryCardBinding(@NonNull CardView root, @NonNull TextView headerText,
      @NonNull TextView subtotalText, @NonNull TextView taxText,
      @NonNull TextView deliveryFeeText, @NonNull TextView serviceFeeText,
      @NonNull TextView discountText, @NonNull TextView tipText, @NonNull TextView totalText,
      @NonNull TextView paymentText, @NonNull TextView itemCountText, @NonNull TextView etaText,
      @NonNull TextView addressText, @NonNull TextView phoneText, @NonNull TextView noteText,
      @NonNull TextView statusText) {
    this.root = root;
    this.headerText = headerText;
    this.subtotalText = subtotalText;
    this.taxText = taxText;
    this.deliveryFeeText = deliveryFeeText;
    this.serviceFeeText = serviceFeeText;
    this.discountText = discountText;
    this.tipText = tipText;
    this.totalText = totalText;
    this.paymentText = paymentText;
    this.itemCountText = itemCountText;
    this.etaText = etaText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.noteText = noteText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static OrderSummaryCardBinding bind(@NonNull View rootView) {
    // Unassigned at first and set before each lookup, so whenever the block is left by a break it
    // names the view that lookup failed on.
    int id;
    missingId: {
      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subtotal_text;
      TextView subtotalText = ViewBindings.findChildViewById(rootView, id);
      if (subtotalText == null) {
        break missingId;
      }

      id = R.id.tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.delivery_fee_text;
      TextView deliveryFeeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFeeText == null) {
        break missingId;
      }

      id = R.id.service_fee_text;
      TextView serviceFeeText = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeText == null) {
        break missingId;
      }

      // The discount row is required like every other; a layout without discount_text makes bind
      // throw here after five successful lookups.
      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.payment_text;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.item_count_text;
      TextView itemCountText = ViewBindings.findChildViewById(rootView, id);
      if (itemCountText == null) {
        break missingId;
      }

      id = R.id.eta_text;
      TextView etaText = ViewBindings.findChildViewById(rootView, id);
      if (etaText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the CardView cast of rootView
      // comes last and throws ClassCastException for any other root class.
      return new OrderSummaryCardBinding((CardView) rootView, headerText, subtotalText, taxText,
          deliveryFeeText, serviceFeeText, discountText, tipText, totalText, paymentText,
          itemCountText, etaText, addressText, phoneText, noteText, statusText);
    }
    // Converts the failed id to its package:type/entry name; if status_text alone is absent, the
    // first fourteen lookups pass and the message ends with id/status_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
