/*
 * Binds a BannerView's image and text children to final fields. bind looks up bannerImage and then
 * bannerText, and throws a NullPointerException naming the first ID it cannot find. Only then does
 * it cast the root to BannerView and build the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.ui.BannerView;

public final class BannerViewBinding implements ViewBinding {
  private final BannerView rootView;

  public final ImageView bannerImage;

  public final TextView bannerText;

  private BannerViewBinding(BannerView rootView, ImageView bannerImage,
      TextView bannerText) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.bannerText = bannerText;
  }

  public static BannerViewBinding bind(View view) {
    int id;
    missingId: {
      id = R.id.bannerImage;
      ImageView bannerImage = ViewBindings.findChildViewById(view, id);
      if(bannerImage == null) {
        break missingId;
      }

      id = R.id.bannerText;
      TextView bannerText = ViewBindings.findChildViewById(view, id);
      if(bannerText == null) {
        break missingId;
      }

      return new BannerViewBinding((BannerView) view, bannerImage, bannerText);
    }
    // This runs only after a break, so id is the missing view's ID; getResourceName turns that
    // integer into a readable resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public BannerView getRoot() {
    return rootView;
  }
}
