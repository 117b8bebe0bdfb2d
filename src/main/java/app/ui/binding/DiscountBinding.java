/*
 * Wraps a DiscountView root and its two TextViews, a title and a value, as final fields. bind is
 * the only way to build one: it resolves both children in order and either returns a complete
 * binding or throws, so no field of a returned binding is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy.DiscountView;

public final class DiscountBinding implements ViewBinding {
  private final DiscountView rootView;

  public final TextView titleText;

  public final TextView valueText;

  private DiscountBinding(DiscountView rootView, TextView titleText, TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  public DiscountView getRoot() {
    return rootView;
  }

  /**
   * The value lookup runs only after the title is found, so when both are absent the exception
   * names the title's id and the second search never happens.
   */
  public static DiscountBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131362343;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362344;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new DiscountBinding((DiscountView) rootView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
