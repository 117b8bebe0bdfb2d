/*
 * Binds a ConstraintLayout row made of a divider and three text views, and unlike the other
 * bindings here it can also inflate that row from its layout resource. inflate creates the view,
 * optionally attaches it to a parent, then passes it to bind. bind finds the four children and
 * throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThreeTextRowBinding implements ViewBinding {
   public final View dividerView;
   private final ConstraintLayout rootView;
   public final TextView subtitleText;
   public final TextView titleText;
   public final TextView valueText;

   private ThreeTextRowBinding(ConstraintLayout rootView, View dividerView, TextView titleText, TextView subtitleText, TextView valueText) {
      this.rootView = rootView;
      this.dividerView = dividerView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.valueText = valueText;
   }

   public static ThreeTextRowBinding bind(View view) {
      int id = 2131362420;
      View dividerView = ViewBindings.findChildViewById(view, 2131362420);
      if (dividerView != null) {
         id = 2131362421;
         TextView titleText = (TextView)ViewBindings.findChildViewById(view, 2131362421);
         if (titleText != null) {
            id = 2131362422;
            TextView subtitleText = (TextView)ViewBindings.findChildViewById(view, 2131362422);
            if (subtitleText != null) {
               id = 2131362423;
               TextView valueText = (TextView)ViewBindings.findChildViewById(view, 2131362423);
               if (valueText != null) {
                  return new ThreeTextRowBinding((ConstraintLayout)view, dividerView, titleText, subtitleText, valueText);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public static ThreeTextRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot false still uses parent to build layout params for the new
      // view, but returns the row itself rather than parent; parent may be null only when
      // attachToParent is false, since addView below needs it.
      View view = inflater.inflate(2131558534, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      // bind runs after any attach, so a row that is missing a child is already inside parent when
      // the exception is thrown.
      return bind(view);
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
