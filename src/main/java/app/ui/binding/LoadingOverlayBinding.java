/*
 * Binds a LoadingOverlay root to an overlay view and a message TextView, both required; bind finds
 * them in that order and throws naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.util.views.LoadingOverlay;

public final class LoadingOverlayBinding implements ViewBinding {
   private final LoadingOverlay rootView;
   public final TextView messageText;
   public final View overlayView;

   private LoadingOverlayBinding(LoadingOverlay rootView, View overlayView, TextView messageText) {
      this.rootView = rootView;
      this.overlayView = overlayView;
      this.messageText = messageText;
   }

   public static LoadingOverlayBinding bind(View view) {
      int id = 2131362637;
      // overlayView is kept as a plain View, so no cast is applied and any widget class fits this
      // id.
      View overlayView = ViewBindings.findChildViewById(view, 2131362637);
      if (overlayView != null) {
         id = 2131362638;
         TextView messageText = (TextView)ViewBindings.findChildViewById(view, 2131362638);
         if (messageText != null) {
            // The root itself must be a LoadingOverlay for this cast to succeed.
            return new LoadingOverlayBinding((LoadingOverlay)view, overlayView, messageText);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LoadingOverlay getRoot() {
      return this.rootView;
   }
}
