/*
 * Wraps a RootView that has no bound children, so bind only checks for null and casts.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lanroren.android.root.RootView;

public final class RootViewBinding implements ViewBinding {
   private final RootView rootView;

   private RootViewBinding(RootView rootView) {
      this.rootView = rootView;
   }

   public static RootViewBinding bind(View view) {
      if (view != null) {
         // A non-null view of another class fails this cast with ClassCastException.
         return new RootViewBinding((RootView)view);
      } else {
         throw new NullPointerException("rootView");
      }
   }

   @Override
   public RootView getRoot() {
      return this.rootView;
   }
}
