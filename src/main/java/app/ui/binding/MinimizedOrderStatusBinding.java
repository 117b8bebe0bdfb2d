/*
 * Binds a layout whose root must be a MinimizedOrderStatusView to five required children: two
 * CircleImageViews, two TextViews and a LottieAnimationView. bind looks them up under the root in
 * a fixed order. When all are found, it returns a binding with each in a public final field;
 * otherwise it throws a NullPointerException with the resource name of the first child not found.
 * There is no inflate method, so the caller provides the inflated tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.minimizedorderstatus.MinimizedOrderStatusView;
import com.lanroren.android.util.views.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MinimizedOrderStatusBinding implements ViewBinding {
  @NonNull
  private final MinimizedOrderStatusView rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CircleImageView badgeImage;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView statusText;

  private MinimizedOrderStatusBinding(@NonNull MinimizedOrderStatusView rootView,
      @NonNull CircleImageView avatarImage, @NonNull TextView titleText,
      @NonNull CircleImageView badgeImage, @NonNull LottieAnimationView animationView,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.badgeImage = badgeImage;
    this.animationView = animationView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public MinimizedOrderStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimizedOrderStatusBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The avatar and badge are both CircleImageView, so only their IDs decide which field each
      // view lands in. Swapping the two IDs would still compile and would swap the images.
      id = R.id.order_status_avatar_image;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.order_status_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.badge_image;
      CircleImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.order_status_animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast here, after every lookup succeeds, so a root of another type throws
      // ClassCastException.
      return new MinimizedOrderStatusBinding((MinimizedOrderStatusView) rootView, avatarImage,
          titleText, badgeImage, animationView, statusText);
    }
    // For example, if the animation view is missing, the first three lookups pass, id holds
    // R.id.order_status_animation_view, and the status text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
