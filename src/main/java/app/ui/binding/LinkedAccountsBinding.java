/*
 * Holds every child of a linked-accounts screen whose root is a LinkedAccountsView: plain View
 * containers, several ImageView icons, one TextView and a custom toolbar. bind looks up fifteen
 * children beneath the root in a fixed order. It builds the binding only when all of them are
 * present, and otherwise throws with the first missing id. Besides the public final fields, getter
 * methods return some of those same fields under other names, so a child can be reached either way
 * and both paths yield the same view instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.profile.linkedaccounts.LinkedAccountsView;
import com.lanroren.android.util.views.CustomBrivoBexToolbar;

public final class LinkedAccountsBinding implements ViewBinding {
   private final LinkedAccountsView rootView;
   /**
    * accountView, appleView, androidIosView and dividerView are held as plain View, so bind
    * applies no cast to them and any widget class is accepted for those ids.
    */
   public final View accountView;
   public final CustomBrivoBexToolbar activityLoggedInToolbar;
   public final ImageView androidIosIcon;
   public final ImageView androidIosImage;
   public final ImageView androidIosLockIcon;
   public final ImageView androidIosStarIcon;
   public final View androidIosView;
   public final ImageView appleArrowIcon;
   public final TextView appleLinkedTextView;
   public final ImageView appleLogoImage;
   public final View appleView;
   public final View dividerView;
   public final ImageView iosArrowIcon;
   public final ImageView iosLockIcon;
   public final ImageView iosStarIcon;

   /**
    * Many parameters share the ImageView type, so the argument order in bind must match this list
    * exactly; a swapped pair would compile and silently bind the wrong icons.
    */
   private LinkedAccountsBinding(LinkedAccountsView rootView, View dividerView, ImageView appleLogoImage, View accountView, ImageView androidIosImage, ImageView androidIosStarIcon, TextView appleLinkedTextView, View appleView, ImageView iosStarIcon, ImageView androidIosIcon, ImageView appleArrowIcon, View androidIosView, ImageView androidIosLockIcon, ImageView iosLockIcon, ImageView iosArrowIcon, CustomBrivoBexToolbar activityLoggedInToolbar) {
      this.rootView = rootView;
      this.dividerView = dividerView;
      this.appleLogoImage = appleLogoImage;
      this.accountView = accountView;
      this.androidIosImage = androidIosImage;
      this.androidIosStarIcon = androidIosStarIcon;
      this.appleLinkedTextView = appleLinkedTextView;
      this.appleView = appleView;
      this.iosStarIcon = iosStarIcon;
      this.androidIosIcon = androidIosIcon;
      this.appleArrowIcon = appleArrowIcon;
      this.androidIosView = androidIosView;
      this.androidIosLockIcon = androidIosLockIcon;
      this.iosLockIcon = iosLockIcon;
      this.iosArrowIcon = iosArrowIcon;
      this.activityLoggedInToolbar = activityLoggedInToolbar;
   }

   public static LinkedAccountsBinding bind(View view) {
      // id tracks the lookup in progress; for example, with the first eight children found and
      // androidIosIcon absent, id is 2131362628 when the nested checks fall through, and that is
      // the id the error reports.
      int id = 2131362620;
      View dividerView = ViewBindings.findChildViewById(view, 2131362620);
      if (dividerView != null) {
         id = 2131362621;
         ImageView appleLogoImage = (ImageView)ViewBindings.findChildViewById(view, 2131362621);
         if (appleLogoImage != null) {
            id = 2131362622;
            View accountView = ViewBindings.findChildViewById(view, 2131362622);
            if (accountView != null) {
               id = 2131362623;
               ImageView androidIosImage = (ImageView)ViewBindings.findChildViewById(view, 2131362623);
               if (androidIosImage != null) {
                  id = 2131362624;
                  ImageView androidIosStarIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362624);
                  if (androidIosStarIcon != null) {
                     id = 2131362625;
                     TextView appleLinkedTextView = (TextView)ViewBindings.findChildViewById(view, 2131362625);
                     if (appleLinkedTextView != null) {
                        id = 2131362626;
                        View appleView = ViewBindings.findChildViewById(view, 2131362626);
                        if (appleView != null) {
                           id = 2131362627;
                           ImageView iosStarIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362627);
                           if (iosStarIcon != null) {
                              id = 2131362628;
                              ImageView androidIosIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362628);
                              if (androidIosIcon != null) {
                                 id = 2131362629;
                                 ImageView appleArrowIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362629);
                                 if (appleArrowIcon != null) {
                                    id = 2131362630;
                                    View androidIosView = ViewBindings.findChildViewById(view, 2131362630);
                                    if (androidIosView != null) {
                                       id = 2131362631;
                                       ImageView androidIosLockIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362631);
                                       if (androidIosLockIcon != null) {
                                          id = 2131362632;
                                          ImageView iosLockIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362632);
                                          if (iosLockIcon != null) {
                                             id = 2131362633;
                                             ImageView iosArrowIcon = (ImageView)ViewBindings.findChildViewById(view, 2131362633);
                                             if (iosArrowIcon != null) {
                                                id = 2131362634;
                                                // The toolbar is the last lookup, so a wrong toolbar
                                                // class surfaces as ClassCastException only after
                                                // all fourteen other children were found.
                                                CustomBrivoBexToolbar activityLoggedInToolbar = (CustomBrivoBexToolbar)ViewBindings.findChildViewById(view, 2131362634);
                                                if (activityLoggedInToolbar != null) {
                                                   // The root is cast to LinkedAccountsView, so a view
                                                   // of another class fails here.
                                                   return new LinkedAccountsBinding((LinkedAccountsView)view, dividerView, appleLogoImage, accountView, androidIosImage, androidIosStarIcon, appleLinkedTextView, appleView, iosStarIcon, androidIosIcon, appleArrowIcon, androidIosView, androidIosLockIcon, iosLockIcon, iosArrowIcon, activityLoggedInToolbar);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName converts the failing id to its full resource name for the
      // NullPointerException message.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public LinkedAccountsView getRoot() {
      return this.rootView;
   }

   /** The screen's toolbar. */
   public CustomBrivoBexToolbar getToolbar() {
      // Same object as the public activityLoggedInToolbar field; the getter adds no lookup or
      // check.
      return activityLoggedInToolbar;
   }

   /** The Facebook row. */
   public View getRowView() {
      // Returns the appleView field, found by the seventh lookup in bind.
      return appleView;
   }

   /** The Google row. */
   public View getFooterView() {
      // Returns androidIosView, the eleventh lookup in bind.
      return androidIosView;
   }

   /** The label of the app's own account. */
   public TextView getLabelText() {
      // Returns appleLinkedTextView, the only TextView this binding holds.
      return appleLinkedTextView;
   }

   /** The mark of the app's own account. */
   public ImageView getCheckImage() {
      // Returns appleLogoImage, the second lookup in bind.
      return appleLogoImage;
   }

   /** The icon of the app's own account. */
   public ImageView getIconImage() {
      // Returns androidIosImage, the fourth lookup in bind.
      return androidIosImage;
   }

   /** Shown while Facebook is not linked. */
   public ImageView getArrowImage() {
      // Returns appleArrowIcon, the tenth lookup in bind.
      return appleArrowIcon;
   }

   /** Shown while Facebook is linked. */
   public ImageView getCloseImage() {
      // Returns iosLockIcon, the thirteenth lookup in bind.
      return iosLockIcon;
   }

   /** Shown while Google is not linked. */
   public ImageView getStarImage() {
      // Returns iosArrowIcon, the fourteenth lookup; getter names here do not follow field names,
      // so check any rename against this mapping.
      return iosArrowIcon;
   }

   /** Shown while Google is linked. */
   public ImageView getFlagImage() {
      // Returns iosStarIcon, the eighth lookup in bind.
      return iosStarIcon;
   }
}
