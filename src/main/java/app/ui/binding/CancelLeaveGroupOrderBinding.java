/*
 * Binds the icon ImageView and message TextView of a CancelLeaveGroupOrderView to final fields.
 * bind finds icon_image and then message_text under the given root and returns a binding only if
 * both exist. The first absent one ends the search and is named in the thrown exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy.CancelLeaveGroupOrderView;

public final class CancelLeaveGroupOrderBinding implements ViewBinding {
  @NonNull
  private final CancelLeaveGroupOrderView root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  private CancelLeaveGroupOrderBinding(@NonNull CancelLeaveGroupOrderView root,
      @NonNull ImageView iconImage, @NonNull TextView messageText) {
    this.root = root;
    this.iconImage = iconImage;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public CancelLeaveGroupOrderView getRoot() {
    return root;
  }

  @NonNull
  public static CancelLeaveGroupOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new CancelLeaveGroupOrderBinding((CancelLeaveGroupOrderView) rootView, iconImage,
          messageText);
    }
    // getResourceName turns the numeric id left in id into its package:type/entry name, so when
    // only the icon was found the message ends with id/message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
