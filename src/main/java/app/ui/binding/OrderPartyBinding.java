/*
 * Collects thirteen child views of an OrderPartyView into public final fields so callers can
 * update them without findViewById calls. The children are several TextViews and ImageViews, a
 * plain View, a LinearLayout, a ConstraintLayout, a CardView and a CircleProgressBar. bind is the
 * only path to a binding: it checks the children one by one against thirteen consecutive ids and
 * returns a binding only when all are present. The first absent child stops the scan and its
 * resource name goes into a NullPointerException, so every field of a returned binding is
 * non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty.OrderPartyView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class OrderPartyBinding implements ViewBinding {
  private final OrderPartyView rootView;

  public final TextView titleText;

  public final ImageView iconImage;

  public final View dividerView;

  public final LinearLayout contentLayout;

  /**
   * CircleProgressBar comes from an imported library, not the Android framework, so the layout
   * must use that widget class for the lookup result to be assignable to this field.
   */
  public final CircleProgressBar progressBar;

  public final TextView priceText;

  public final TextView quantityText;

  public final ConstraintLayout contentContainer;

  public final TextView descriptionText;

  public final CardView cardView;

  public final ImageView badgeImage;

  public final TextView footerText;

  public final TextView actionText;

  /**
   * Because the constructor is private, a binding can only be built by bind, after every argument
   * has been checked for null.
   */
  private OrderPartyBinding(OrderPartyView rootView, TextView titleText, ImageView iconImage,
      View dividerView, LinearLayout contentLayout, CircleProgressBar progressBar,
      TextView priceText, TextView quantityText, ConstraintLayout contentContainer,
      TextView descriptionText, CardView cardView, ImageView badgeImage, TextView footerText,
      TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.contentContainer = contentContainer;
    this.descriptionText = descriptionText;
    this.cardView = cardView;
    this.badgeImage = badgeImage;
    this.footerText = footerText;
    this.actionText = actionText;
  }

  @Override
  public OrderPartyView getRoot() {
    return rootView;
  }

  /**
   * Lookups follow the field order, with ids 2131363006 through 2131363018 in steps of one. Adding
   * a view means adding a field, a constructor parameter, a lookup block here and an argument in
   * the constructor call below, all in the same order.
   */
  public static OrderPartyBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131363006;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363007;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131363008;
      // Typed as View, so this lookup succeeds for any widget carrying the id.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131363009;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131363010;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363011;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363012;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = 2131363013;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = 2131363014;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363015;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131363016;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131363017;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = 2131363018;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share the TextView or
      // ImageView type, so swapping two would still compile but bind the wrong views.
      return new OrderPartyBinding((OrderPartyView) rootView, titleText, iconImage, dividerView,
          contentLayout, progressBar, priceText, quantityText, contentContainer, descriptionText,
          cardView, badgeImage, footerText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
