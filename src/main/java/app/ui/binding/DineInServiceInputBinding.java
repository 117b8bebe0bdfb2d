/*
 * Holds typed references to a layout whose root is a DineInServiceInputView and to its single
 * EditText, so callers can reach the field without repeated lookups. Instances come only from
 * bind, which looks up the child and throws if it is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy.DineInServiceInputView;

public final class DineInServiceInputBinding implements ViewBinding {
  private final DineInServiceInputView rootView;

  public final EditText inputEditText;

  private DineInServiceInputBinding(DineInServiceInputView rootView, EditText inputEditText) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
  }

  @Override
  public DineInServiceInputView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must already be a DineInServiceInputView, or the cast in the return
   * throws ClassCastException. A missing EditText instead ends in the NullPointerException at the
   * bottom.
   */
  public static DineInServiceInputBinding bind(View rootView) {
    // Breaks out with the id of the missing child view.
    int id;
    missingId: {
      id = 2131362342;
      EditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      return new DineInServiceInputBinding((DineInServiceInputView) rootView, inputEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
