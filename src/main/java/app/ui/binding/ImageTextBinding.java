/*
 * Binds a ConstraintLayout root to seven required children: an icon, six TextViews and a Group.
 * The static bind method finds each child by id, stops at the first one that is absent and throws
 * a NullPointerException with that id's resource name. Otherwise it passes the views to the
 * private constructor. The fields are final, so the binding holds the views found at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.lanroren.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The public fields are set once in the constructor and are never reassigned.
 */
public final class ImageTextBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final TextView amountText;

  @NonNull public final TextView dateText;

  @NonNull public final TextView descriptionText;

  @NonNull public final TextView footerText;

  @NonNull public final ImageView iconImage;

  @NonNull public final TextView statusText;

  @NonNull public final TextView titleText;

  /**
   * A constraint Group, found in bind through the contentGroup id.
   */
  @NonNull public final Group contentGroup;

  private ImageTextBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView amountText,
      @NonNull TextView dateText,
      @NonNull TextView descriptionText,
      @NonNull TextView footerText,
      @NonNull ImageView iconImage,
      @NonNull TextView statusText,
      @NonNull TextView titleText,
      @NonNull Group contentGroup) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.titleText = titleText;
    this.contentGroup = contentGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order starts with the icon, while the constructor takes amountText first. The order
   * of the steps here decides which missing id gets reported.
   */
  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId: {
      // The id is assigned before the lookup, so if this view is absent the exception names
      // imageTextIconImage.
      id = R.id.imageTextIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      // A view under this id that is not a Group throws ClassCastException here. Only a null
      // result leads to the named-id exception.
      Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.imageTextFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.imageTextTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments are passed in the constructor's order, not in lookup order. Moving a lookup
      // does not change this call, but the arguments must still match the parameter types.
      return new ImageTextBinding((ConstraintLayout) rootView, amountText, dateText,
          descriptionText, footerText, iconImage, statusText, titleText, contentGroup);
    }
    // Resources.getResourceName converts the numeric id left by the failing step into its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
