/*
 * Binds a ConstraintLayout row holding an icon ImageView and a label TextView; bind finds both
 * beneath the root and fails with the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IconLabelBinding implements ViewBinding {
   public final ImageView iconImage;
   public final TextView labelText;
   private final ConstraintLayout rootView;

   private IconLabelBinding(ConstraintLayout rootView, ImageView iconImage, TextView labelText) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.labelText = labelText;
   }

   public static IconLabelBinding bind(View view) {
      int id = 2131361907;
      ImageView iconImage = (ImageView)ViewBindings.findChildViewById(view, 2131361907);
      if (iconImage != null) {
         // id is updated before the label lookup so that a missing label, not the icon, is named
         // in the error.
         id = 2131363239;
         TextView labelText = (TextView)ViewBindings.findChildViewById(view, 2131363239);
         if (labelText != null) {
            // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
            return new IconLabelBinding((ConstraintLayout)view, iconImage, labelText);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
