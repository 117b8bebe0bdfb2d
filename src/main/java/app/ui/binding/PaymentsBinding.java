/*
 * Holds an already inflated payments root so callers get it back typed as PaymentsView. The only
 * way in is bind, because the constructor is private, and there are no child lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanroren.android.root.loggedin.payments.PaymentsView;

/**
 * The view binding class for the payments screen's root layout, which has no child views with
 * ids; the only field is the PaymentsView root.
 */
public final class PaymentsBinding implements ViewBinding {
  @NonNull
  private final PaymentsView rootView;

  private PaymentsBinding(@NonNull PaymentsView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PaymentsView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException when the view is of any other type.
    return new PaymentsBinding((PaymentsView) rootView);
  }
}
