/*
 * Finds the divider view below a root that is a DividerEpoxyModel and keeps both; bind is the only
 * way in, as there is no inflate.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanroren.android.R;
import com.lanroren.android.util.epoxy.DividerEpoxyModel;

/**
 * Binds the line of a divider row.
 */
public final class DividerBinding implements ViewBinding {
  @NonNull
  private final DividerEpoxyModel rootView;

  @NonNull
  public final View divider;

  private DividerBinding(@NonNull DividerEpoxyModel rootView, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public DividerEpoxyModel getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      // The lookup searches only below rootView, so a root that is not a ViewGroup finds nothing
      // and falls through to the exception.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root of any class other than DividerEpoxyModel fails this cast.
      return new DividerBinding((DividerEpoxyModel) rootView, divider);
    }
    // Reached only after a null lookup, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
