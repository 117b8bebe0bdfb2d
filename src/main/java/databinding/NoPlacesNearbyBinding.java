/*
 * Gives the no-places card its icon image and action text view. bind finds the icon first, then
 * the action, and throws naming the first id that is missing. Otherwise it keeps the root cast to
 * NoPlacesNearbyEpoxyModel, which getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.home.epoxy.NoPlacesNearbyEpoxyModel;

/**
 * Binding of partial_no_places_nearby.xml: the picture and the action of the no-places card.
 */
public final class NoPlacesNearbyBinding implements ViewBinding {
  @NonNull
  private final NoPlacesNearbyEpoxyModel rootView;

  @NonNull
  public final ImageView iconImage;

  /**
   * A TextView, so both its text and its click listener can be set through this field.
   */
  @NonNull
  public final TextView actionButton;

  private NoPlacesNearbyBinding(@NonNull NoPlacesNearbyEpoxyModel rootView,
      @NonNull ImageView iconImage, @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
  }

  @NonNull
  public static NoPlacesNearbyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_places_icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.no_places_action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast needs the root view to be of type
      // NoPlacesNearbyEpoxyModel.
      return new NoPlacesNearbyBinding((NoPlacesNearbyEpoxyModel) rootView, iconImage, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public NoPlacesNearbyEpoxyModel getRoot() {
    return rootView;
  }
}
