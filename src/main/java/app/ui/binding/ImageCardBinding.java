/*
 * Gives direct access to a layout with a ConstraintLayout root holding an icon ImageView, a plain
 * View field named divider and a label TextView. bind resolves the three children one after
 * another and builds the binding only when all of them exist; otherwise it reports the resource
 * name of the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView iconImage;

  /**
   * Typed only as View, so any widget carrying this id satisfies the lookup; no subclass is
   * required.
   */
  public final View divider;

  public final TextView labelText;

  private ImageCardBinding(ConstraintLayout rootView, ImageView iconImage, View divider,
      TextView labelText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.divider = divider;
    this.labelText = labelText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants rather than the root itself, so
   * each id must belong to a child inside the ConstraintLayout.
   */
  public static ImageCardBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131361907;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131362325;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362326;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ImageCardBinding((ConstraintLayout) rootView, iconImage, divider, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
