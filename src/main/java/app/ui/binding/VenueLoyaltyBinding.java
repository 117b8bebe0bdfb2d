/*
 * Wraps a layout that exposes no child views, only its VenueLoyaltyView root; bind checks for null
 * and casts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lanroren.android.root.loggedin.loyalty.venueloyalty.VenueLoyaltyView;

public final class VenueLoyaltyBinding implements ViewBinding {
  @NonNull
  private final VenueLoyaltyView rootView;

  private VenueLoyaltyBinding(@NonNull VenueLoyaltyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VenueLoyaltyView getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueLoyaltyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails here with ClassCastException; no descendants are searched.
    return new VenueLoyaltyBinding((VenueLoyaltyView) rootView);
  }
}
