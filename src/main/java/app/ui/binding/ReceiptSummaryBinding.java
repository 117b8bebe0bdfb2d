/*
 * Binds a ConstraintLayout summary block with a divider View and three text views. bind resolves
 * all four by id in turn and constructs the binding only when each is present; otherwise it throws
 * NullPointerException with the missing view's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReceiptSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtSubtitle;

  @NonNull
  public final TextView txtValue;

  /**
   * The three TextView parameters share a type, so their order must match the call in bind, or the
   * title, subtitle and value views are swapped without any error.
   */
  private ReceiptSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView txtTitle, @NonNull TextView txtSubtitle, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.divider = divider;
    this.txtTitle = txtTitle;
    this.txtSubtitle = txtSubtitle;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptSummaryBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if txtSubtitle is absent, txtValue is not
    // searched and the message names txtSubtitle's resource.
    missingId: {
      id = 2131361923;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362462;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = 2131362463;
      TextView txtSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = 2131362464;
      TextView txtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtValue == null) {
        break missingId;
      }

      return new ReceiptSummaryBinding((ConstraintLayout) rootView, divider, txtTitle, txtSubtitle,
          txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
