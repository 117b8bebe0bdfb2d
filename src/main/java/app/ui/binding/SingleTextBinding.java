/*
 * Wraps a LinearLayout root and its one message TextView. bind finds the TextView and returns the
 * binding, or throws a NullPointerException with the id's resource name when it is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleTextBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView messageText;

  private SingleTextBinding(LinearLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout for the cast in the return to succeed, and only its
   * descendants are searched for the TextView.
   */
  public static SingleTextBinding bind(View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = 2131362341;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new SingleTextBinding((LinearLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
