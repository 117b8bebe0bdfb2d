/*
 * Binds a multiple-choice row the caller has already inflated: a text view and a check box under a
 * ConstraintLayout root. bind resolves the two ids in order and throws on the first absent one;
 * there is no inflate.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanroren.android.R;

/**
 * Binds the text and check box of a multiple-choice option row.
 */
public final class ToggleRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CheckBox checkBox;

  private ToggleRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView priceText, @NonNull CheckBox checkBox) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toggle_row_text;
      // Stored as priceText though its id is toggle_row_text.
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.toggle_row_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // Both children are non-null here. The root cast, checked after the children, throws
      // ClassCastException unless the layout's root is a ConstraintLayout.
      return new ToggleRowBinding((ConstraintLayout) rootView, priceText, checkBox);
    }
    // Reached only after a null lookup, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
