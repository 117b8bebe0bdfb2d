/*
 * Binds a ConstraintLayout header made of an icon, four text views and one nested child layout
 * that has its own binding. bind resolves the five direct views first. It then finds the nested
 * root by id and hands it to TextTripleBinding.bind, so the result holds a ready sub-binding
 * rather than a raw view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding implements ViewBinding {
   private final ConstraintLayout rootView;
   public final ImageView icon;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView timeText;
   public final TextView statusText;
   /**
    * toolbarBinding is a binding object, not a view; the nested layout's children are reached
    * through it.
    */
   public final TextTripleBinding toolbarBinding;

   private ProfileHeaderBinding(ConstraintLayout rootView, ImageView icon, TextView titleText, TextView subtitleText, TextView timeText, TextView statusText, TextTripleBinding toolbarBinding) {
      this.rootView = rootView;
      this.icon = icon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.timeText = timeText;
      this.statusText = statusText;
      this.toolbarBinding = toolbarBinding;
   }

   public static ProfileHeaderBinding bind(View view) {
      int id = 2131362408;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(view, 2131362408);
      if (icon != null) {
         id = 2131362409;
         TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131362409);
         if (titleText != null) {
            id = 2131362410;
            TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, 2131362410);
            if (subtitleText != null) {
               id = 2131362418;
               TextView timeText = (TextView)ViewBindings.findChildViewById(view, 2131362418);
               if (timeText != null) {
                  id = 2131362419;
                  TextView statusText = (TextView)ViewBindings.findChildViewById(view, 2131362419);
                  if (statusText != null) {
                     id = 2131362424;
                     // Only the nested root is checked here; its own children are handled inside
                     // TextTripleBinding.bind, and any exception from that call leaves this method
                     // unchanged.
                     View toolbarView = ViewBindings.findChildViewById(view, 2131362424);
                     if (toolbarView != null) {
                        // The sub-binding is created only after all five direct children were
                        // found, so a missing direct child is reported before anything inside the
                        // nested layout.
                        return new ProfileHeaderBinding((ConstraintLayout)view, icon, titleText, subtitleText, timeText, statusText, TextTripleBinding.bind(toolbarView));
                     }
                  }
               }
            }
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
