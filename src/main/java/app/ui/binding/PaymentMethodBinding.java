/*
 * Binds a ConstraintLayout row with ten required children: one plain View, four ImageViews and
 * five TextViews. bind resolves them in a fixed order and returns a binding only when all ten were
 * found, so callers never see a partly filled object. A missing child ends in a
 * NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final TextView txtValue;

  /**
   * ImageView and TextView parameters alternate, and the four ImageViews share one type, so
   * swapping, say, imgThumb and imgBadge in bind's call compiles but binds each to the other's
   * view.
   */
  private PaymentMethodBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imgIcon, @NonNull TextView txtTitle, @NonNull ImageView imgThumb,
      @NonNull TextView txtSubtitle, @NonNull ImageView imgBadge, @NonNull TextView txtPrice,
      @NonNull TextView txtDescription, @NonNull ImageView imgArrow, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
    this.imgThumb = imgThumb;
    this.txtSubtitle = txtSubtitle;
    this.imgBadge = imgBadge;
    this.txtPrice = txtPrice;
    this.txtDescription = txtDescription;
    this.imgArrow = imgArrow;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so the error path reports the first absent view. For
    // example, with imgThumb missing, divider, imgIcon and txtTitle were found but are dropped,
    // and the six later ids are not searched.
    missingId: {
      id = 2131363490;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131363491;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = 2131363492;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = 2131363493;
      // findChildViewById returns the type the variable asks for, so if the view with this id is
      // not an ImageView, the assignment throws ClassCastException.
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = 2131363494;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = 2131363495;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = 2131363496;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = 2131363498;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = 2131363499;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = 2131363500;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a root of another type fails with
      // ClassCastException only once every child was found.
      return new PaymentMethodBinding((ConstraintLayout) rootView, divider, imgIcon, txtTitle,
          imgThumb, txtSubtitle, imgBadge, txtPrice, txtDescription, imgArrow, txtValue);
    }
    // The message is the fixed prefix joined by concat with the package:type/entry name;
    // getResourceName throws if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
