/*
 * Binds a root that must be a HistoryFeeView to two required TextView children, feeLabelText and
 * feeValueText. The static bind method looks them up in that order and either builds the binding
 * or throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.transactionhistory.transactiondetail.epoxy.HistoryFeeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HistoryFeeBinding implements ViewBinding {
  @NonNull private final HistoryFeeView rootView;

  @NonNull public final TextView feeLabelText;

  @NonNull public final TextView feeValueText;

  private HistoryFeeBinding(
      @NonNull HistoryFeeView rootView,
      @NonNull TextView feeLabelText,
      @NonNull TextView feeValueText) {
    this.rootView = rootView;
    this.feeLabelText = feeLabelText;
    this.feeValueText = feeValueText;
  }

  @Override
  @NonNull
  public HistoryFeeView getRoot() {
    return rootView;
  }

  /**
   * If both views are missing, only feeLabelText is reported, because its lookup comes first and
   * breaks out at once.
   */
  @NonNull
  public static HistoryFeeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported by name.
    int id;
    missingId:
    {
      id = R.id.feeLabelText;
      TextView feeLabelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeLabelText == null) {
        break missingId;
      }

      id = R.id.feeValueText;
      TextView feeValueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeValueText == null) {
        break missingId;
      }

      // The root is cast to HistoryFeeView only after both text views are found.
      return new HistoryFeeBinding((HistoryFeeView) rootView, feeLabelText, feeValueText);
    }
    // Reached only after a break, with id still set to the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
