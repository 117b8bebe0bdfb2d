/*
 * Binds a layout whose root is a ConstraintLayout to nine children, seven TextViews and two
 * LinearLayouts. Besides bind it offers inflate, which creates the layout from resource 2131558728
 * and then passes it to bind. bind resolves the children in field order and either returns a
 * binding with every field set or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReceiptBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final LinearLayout detailsLayout;

  public final LinearLayout itemsLayout;

  public final TextView totalText;

  public final TextView taxText;

  public final TextView tipText;

  public final TextView discountText;

  public final TextView grandTotalText;

  private ReceiptBinding(ConstraintLayout rootView, TextView titleText, TextView subtitleText,
      LinearLayout detailsLayout, LinearLayout itemsLayout, TextView totalText, TextView taxText,
      TextView tipText, TextView discountText, TextView grandTotalText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailsLayout = detailsLayout;
    this.itemsLayout = itemsLayout;
    this.totalText = totalText;
    this.taxText = taxText;
    this.tipText = tipText;
    this.discountText = discountText;
    this.grandTotalText = grandTotalText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the parent still
   * supplies layout params to the new root, and then adds the root itself. The binding is built
   * from root afterwards, not from parent.
   */
  public static ReceiptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558728, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. When it is false,
    // parent may be null, and the root is returned detached for the caller to add later.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout in the return below, so a root of another type throws
   * ClassCastException only after all nine children have been found.
   */
  public static ReceiptBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131361898;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362990;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362991;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131362992;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = 2131362993;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = 2131362994;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = 2131362995;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = 2131362996;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = 2131362997;
      TextView grandTotalText = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalText == null) {
        break missingId;
      }

      // Most arguments are TextViews, so their order must match the constructor's parameters; a
      // swap would compile yet bind the wrong children.
      return new ReceiptBinding((ConstraintLayout) rootView, titleText, subtitleText, detailsLayout,
          itemsLayout, totalText, taxText, tipText, discountText, grandTotalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
