/*
 * Binds a ConstraintLayout row with nine required children: two Views, six TextViews and one
 * ImageView. bind searches the tree for each id in turn and constructs the binding only when all
 * nine are present. A missing child yields a NullPointerException naming its resource, and a root
 * of another type yields a ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtQuantity;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final View divider2;

  /**
   * Six parameters are TextView, so reordering arguments here or in bind's call compiles yet puts,
   * say, the quantity view into txtPrice.
   */
  private OrderItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView txtTitle, @NonNull TextView txtSubtitle, @NonNull ImageView imgIcon,
      @NonNull TextView txtPrice, @NonNull TextView txtQuantity, @NonNull TextView txtValue,
      @NonNull TextView txtState, @NonNull View divider2) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtTitle = txtTitle;
    this.txtSubtitle = txtSubtitle;
    this.imgIcon = imgIcon;
    this.txtPrice = txtPrice;
    this.txtQuantity = txtQuantity;
    this.txtValue = txtValue;
    this.txtState = txtState;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so on a break it names the first absent view. For example,
    // if txtPrice (the fifth) is missing, txtQuantity, txtValue, txtState and divider2 are not
    // searched and the message names txtPrice's resource.
    missingId: {
      id = 2131362105;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362701;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = 2131362702;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = 2131362703;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = 2131362704;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = 2131362705;
      TextView txtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (txtQuantity == null) {
        break missingId;
      }

      id = 2131362706;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      id = 2131362707;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // divider2 is the last lookup, so it is reported only when all eight earlier views exist.
      id = 2131363281;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      return new OrderItemBinding((ConstraintLayout) rootView, divider, txtTitle, txtSubtitle,
          imgIcon, txtPrice, txtQuantity, txtValue, txtState, divider2);
    }
    // getResourceName supplies the package:type/entry name for the message, and it throws its own
    // exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
