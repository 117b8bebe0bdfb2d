/*
 * Binds a ConstraintLayout card with seven required children: three ImageViews, one of them a
 * ShapeableImageView, and four TextViews. bind finds them by id in a fixed order and constructs
 * the binding only once all are present; otherwise it throws NullPointerException naming the first
 * absent resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class VenueCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final TextView txtRange;

  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final ImageView imgDelivery;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtValue;

  /**
   * Parameters of the same type (two ImageView, four TextView) must stay in the order of bind's
   * call, since a swap compiles and binds the wrong view without any error.
   */
  private VenueCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCard,
      @NonNull TextView txtRange, @NonNull ShapeableImageView imgIcon,
      @NonNull ImageView imgDelivery, @NonNull TextView txtName, @NonNull TextView txtState,
      @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.txtRange = txtRange;
    this.imgIcon = imgIcon;
    this.imgDelivery = imgDelivery;
    this.txtName = txtName;
    this.txtState = txtState;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueCardBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so a break reports the first missing one. For example, with
    // txtName absent, imgCard through imgDelivery were found but are dropped, and txtState and
    // txtValue are not searched.
    missingId: {
      id = 2131362754;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = 2131362755;
      TextView txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
        break missingId;
      }

      id = 2131362756;
      // The variable type makes the found view be cast to ShapeableImageView, so a plain ImageView
      // at this id throws ClassCastException rather than breaking out.
      ShapeableImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = 2131362757;
      ImageView imgDelivery = ViewBindings.findChildViewById(rootView, id);
      if (imgDelivery == null) {
        break missingId;
      }

      id = 2131362758;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = 2131362759;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = 2131362760;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, after every child was found.
      return new VenueCardBinding((ConstraintLayout) rootView, imgCard, txtRange, imgIcon,
          imgDelivery, txtName, txtState, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
