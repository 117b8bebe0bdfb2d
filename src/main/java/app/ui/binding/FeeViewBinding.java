/*
 * Gives typed access to the label and value texts of a fee row whose root is a FeeView. bind
 * throws with the resource name of whichever text is absent first, otherwise casts the root and
 * returns both texts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy.FeeView;

public final class FeeViewBinding implements ViewBinding {
  @NonNull
  private final FeeView rootView;

  @NonNull
  public final TextView feeLabel;

  @NonNull
  public final TextView feeValue;

  private FeeViewBinding(@NonNull FeeView rootView, @NonNull TextView feeLabel,
      @NonNull TextView feeValue) {
    this.rootView = rootView;
    this.feeLabel = feeLabel;
    this.feeValue = feeValue;
  }

  @Override
  @NonNull
  public FeeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.feeLabel;
      TextView feeLabel = ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      id = R.id.feeValue;
      TextView feeValue = ViewBindings.findChildViewById(rootView, id);
      if (feeValue == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root of another type that has both
      // texts throws ClassCastException instead of the missing-view error.
      return new FeeViewBinding((FeeView) rootView, feeLabel, feeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
