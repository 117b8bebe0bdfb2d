/*
 * Gives typed access to an OrderView's name, price, status and time TextViews and to its
 * CircleProgressBar. bind searches for these five children using the consecutive ids 2131363001 to
 * 2131363005. It either returns the completed binding or, as soon as one child is missing, throws
 * an exception naming that id's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderView;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public final class OrderViewBinding implements ViewBinding {
  private final OrderView rootView;

  public final TextView nameText;

  public final TextView priceText;

  /**
   * The lookup result is cast to the imported CircleProgressBar type on assignment, so a different
   * widget with this id throws ClassCastException instead of producing null.
   */
  public final CircleProgressBar progressBar;

  public final TextView statusText;

  public final TextView timeText;

  private OrderViewBinding(OrderView rootView, TextView nameText, TextView priceText,
      CircleProgressBar progressBar, TextView statusText, TextView timeText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.priceText = priceText;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  public OrderView getRoot() {
    return rootView;
  }

  /**
   * Four of the five children are TextViews, so the argument order in the constructor call below
   * must match the parameters exactly; a swap compiles but binds the wrong text views.
   */
  public static OrderViewBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131363001;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363002;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363003;
      CircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363004;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363005;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new OrderViewBinding((OrderView) rootView, nameText, priceText, progressBar,
          statusText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
