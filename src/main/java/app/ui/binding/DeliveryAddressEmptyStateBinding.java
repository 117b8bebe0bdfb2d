/*
 * Binds the icon and two text views inside the empty-state model view, which serves as the root.
 * DeliveryAddressViewBinding also uses this class as a nested binding: it passes the child it
 * finds under its empty-state id into bind here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.epoxy.DeliveryAddressEmptyStateModel;

/**
 * The view binding class for {@link DeliveryAddressEmptyStateModel}
 */
public final class DeliveryAddressEmptyStateBinding implements ViewBinding {

  /**
   * Typed as the model view itself, so getRoot hands callers that type without a further cast.
   */
  @NonNull
  private final DeliveryAddressEmptyStateModel root;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private DeliveryAddressEmptyStateBinding(@NonNull DeliveryAddressEmptyStateModel rootView,
      @NonNull ImageView imageIcon, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = rootView;
    this.imageIcon = imageIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public DeliveryAddressEmptyStateModel getRoot() {
    return root;
  }

  @NonNull
  public static DeliveryAddressEmptyStateBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      // The three ids are checked in turn. A layout missing both the title and the subtitle
      // reports only 2131362069, the title's id, because the break happens there first.
      id = 2131362068;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = 2131362069;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362070;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // If the view passed in is not a DeliveryAddressEmptyStateModel, this cast throws
      // ClassCastException, and it can only be reached after all three children were found.
      return new DeliveryAddressEmptyStateBinding((DeliveryAddressEmptyStateModel) rootView,
          imageIcon, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
