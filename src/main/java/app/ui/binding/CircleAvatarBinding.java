/*
 * Gathers the views of a profile card rooted in a ConstraintLayout: a background image, a circular
 * avatar, a nested ConstraintLayout, a badge image, and three text views for name, email and
 * phone. bind resolves all seven children beneath the root in a fixed order, casting each to its
 * declared type. It returns an immutable holder only when every child is present; otherwise it
 * throws naming the first absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.util.views.CircleImageView;

public final class CircleAvatarBinding implements ViewBinding {
   public final CircleImageView avatarImage;
   public final ImageView backgroundImage;
   public final ImageView badgeImage;
   private final ConstraintLayout rootView;
   public final TextView emailText;
   public final TextView nameText;
   public final TextView phoneText;
   /**
    * profileLayout is a child found beneath the root and is distinct from rootView, even though
    * both are ConstraintLayout; getRoot returns the outer one.
    */
   public final ConstraintLayout profileLayout;

   private CircleAvatarBinding(ConstraintLayout rootView, ImageView backgroundImage, CircleImageView avatarImage, ConstraintLayout profileLayout, ImageView badgeImage, TextView nameText, TextView emailText, TextView phoneText) {
      this.rootView = rootView;
      this.backgroundImage = backgroundImage;
      this.avatarImage = avatarImage;
      this.profileLayout = profileLayout;
      this.badgeImage = badgeImage;
      this.nameText = nameText;
      this.emailText = emailText;
      this.phoneText = phoneText;
   }

   public static CircleAvatarBinding bind(View view) {
      int id = 2131362411;
      ImageView backgroundImage = (ImageView)ViewBindings.findChildViewById(view, 2131362411);
      if (backgroundImage != null) {
         id = 2131362412;
         // avatarImage must be the project's CircleImageView class, not just any ImageView, or
         // this cast throws ClassCastException.
         CircleImageView avatarImage = (CircleImageView)ViewBindings.findChildViewById(view, 2131362412);
         if (avatarImage != null) {
            id = 2131362413;
            ConstraintLayout profileLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, 2131362413);
            if (profileLayout != null) {
               id = 2131362414;
               ImageView badgeImage = (ImageView)ViewBindings.findChildViewById(view, 2131362414);
               if (badgeImage != null) {
                  id = 2131362415;
                  TextView nameText = (TextView)ViewBindings.findChildViewById(view, 2131362415);
                  if (nameText != null) {
                     id = 2131362416;
                     TextView emailText = (TextView)ViewBindings.findChildViewById(view, 2131362416);
                     if (emailText != null) {
                        id = 2131362417;
                        TextView phoneText = (TextView)ViewBindings.findChildViewById(view, 2131362417);
                        if (phoneText != null) {
                           // Three of the arguments are TextViews, so swapping nameText, emailText
                           // or phoneText here would still compile but would bind the wrong views
                           // to those fields.
                           return new CircleAvatarBinding((ConstraintLayout)view, backgroundImage, avatarImage, profileLayout, badgeImage, nameText, emailText, phoneText);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached when any lookup returned null; id then holds that lookup's id, so the message
      // names the first missing child.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
