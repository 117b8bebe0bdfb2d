/*
 * Wraps a layout whose root must be a CardView and exposes six of its children through typed final
 * fields. The static bind method finds each child by id in a fixed order and stops at the first
 * one that is absent. It then passes all of them to the private constructor, and the instance
 * keeps only these references from then on.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.lanroren.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are final and set once by the constructor, so they hold the views found at bind time.
 */
public final class CardDetailBinding implements ViewBinding {
  @NonNull private final CardView rootView;

  @NonNull public final View dividerView;

  @NonNull public final View headerView;

  @NonNull public final TextView footerText;

  @NonNull public final TextView labelText;

  @NonNull public final TextView valueText;

  @NonNull public final LinearLayout detailsLayout;

  private CardDetailBinding(
      @NonNull CardView rootView,
      @NonNull View dividerView,
      @NonNull View headerView,
      @NonNull TextView footerText,
      @NonNull TextView labelText,
      @NonNull TextView valueText,
      @NonNull LinearLayout detailsLayout) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.headerView = headerView;
    this.footerText = footerText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailsLayout = detailsLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Lookups follow the order of the id assignments below, not the order of the constructor
   * parameters. If several views are missing, detailsLayout is reported before footerText, for
   * example.
   */
  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId:
    {
      id = R.id.cardDetailDividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.detailsLayout;
      // A view with this id that is not a LinearLayout throws ClassCastException here, not the
      // NullPointerException below.
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.cardDetailFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.cardDetailLabelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.cardDetailHeaderView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The CardView cast of the root happens only after all six child lookups succeed.
      return new CardDetailBinding((CardView) rootView, dividerView, headerView, footerText,
          labelText, valueText, detailsLayout);
    }
    // Only reached through a break, so id holds the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
