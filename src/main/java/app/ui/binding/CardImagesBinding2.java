/*
 * Binds a CardView root to its two required image children, firstImage and secondImage; bind looks
 * them up in that order and either builds the binding or throws naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardImagesBinding2 implements ViewBinding {
   public final ImageView firstImage;
   public final ImageView secondImage;
   private final CardView rootView;

   private CardImagesBinding2(CardView rootView, ImageView firstImage, ImageView secondImage) {
      this.rootView = rootView;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
   }

   public static CardImagesBinding2 bind(View view) {
      // If firstImage is missing, secondImage is never looked up and the message names this first
      // id.
      int id = 2131362425;
      ImageView firstImage = (ImageView)ViewBindings.findChildViewById(view, 2131362425);
      if (firstImage != null) {
         id = 2131362426;
         ImageView secondImage = (ImageView)ViewBindings.findChildViewById(view, 2131362426);
         if (secondImage != null) {
            // The cast requires the passed view itself to be a CardView.
            return new CardImagesBinding2((CardView)view, firstImage, secondImage);
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public CardView getRoot() {
      return this.rootView;
   }
}
