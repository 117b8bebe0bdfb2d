/*
 * Binds an already inflated order row to its vendor name text, vendor image and status text,
 * keeping the root as a plain View. bind resolves the three ids in order and throws with the first
 * that is absent, so a returned binding always has all three views.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

/**
 * Holds the views of an active order row (layout active_order_item): the venue's name and image,
 * and the order's status line.
 */
public final class ActiveOrderItemBinding implements ViewBinding {
  private final View rootView;

  public final TextView vendorName;

  public final ImageView vendorImage;

  public final TextView statusText;

  private ActiveOrderItemBinding(View rootView, TextView vendorName, ImageView vendorImage,
      TextView statusText) {
    this.rootView = rootView;
    this.vendorName = vendorName;
    this.vendorImage = vendorImage;
    this.statusText = statusText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ActiveOrderItemBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the message names the view that failed. With vendor_image
    // missing, for example, status_text is never searched.
    missingId: {
      id = R.id.active_order_vendor_name;
      TextView vendorName = ViewBindings.findChildViewById(rootView, id);
      if (vendorName == null) {
        break missingId;
      }
      id = R.id.active_order_vendor_image;
      ImageView vendorImage = ViewBindings.findChildViewById(rootView, id);
      if (vendorImage == null) {
        break missingId;
      }
      id = R.id.active_order_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      // No cast is needed because the root is kept as View, so the layout's root may be any view
      // type.
      return new ActiveOrderItemBinding(rootView, vendorName, vendorImage, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
