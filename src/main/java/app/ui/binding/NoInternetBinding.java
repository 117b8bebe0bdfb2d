/*
 * Binds the icon, title, message and action views of the no-internet layout under a
 * NoInternetEpoxyModel root. bind resolves the four IDs in order and throws a NullPointerException
 * with the resource name of the first one absent. Only after all four succeed does it cast the
 * root and construct the binding. The root cast throws a ClassCastException if the view is not a
 * NoInternetEpoxyModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.epoxy.NoInternetEpoxyModel;

public final class NoInternetBinding implements ViewBinding {
  private final NoInternetEpoxyModel rootView;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView messageText;

  public final TextView actionText;

  private NoInternetBinding(NoInternetEpoxyModel rootView, ImageView iconImage,
      TextView titleText, TextView messageText, TextView actionText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.messageText = messageText;
    this.actionText = actionText;
  }

  public static NoInternetBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(view, id);
      if(iconImage == null) {
        break missingId;
      }

      // The three text lookups use noInternet-prefixed IDs while the fields are named titleText,
      // messageText and actionText; the icon uses the unprefixed iconImage ID.
      id = R.id.noInternetTitleText;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if(titleText == null) {
        break missingId;
      }

      id = R.id.noInternetMessageText;
      TextView messageText = ViewBindings.findChildViewById(view, id);
      if(messageText == null) {
        break missingId;
      }

      id = R.id.noInternetActionText;
      TextView actionText = ViewBindings.findChildViewById(view, id);
      if(actionText == null) {
        break missingId;
      }

      return new NoInternetBinding((NoInternetEpoxyModel) view, iconImage, titleText,
          messageText, actionText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public NoInternetEpoxyModel getRoot() {
    return rootView;
  }
}
