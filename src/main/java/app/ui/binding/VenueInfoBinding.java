/*
 * Binds a layout whose root is a VenueInfoView and holds an image, an Epoxy recycler view and a
 * Google Maps MapView. bind finds the three by id in order and throws NullPointerException naming
 * the first missing one. It only stores references and calls nothing on them, so no MapView
 * lifecycle method runs here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoView;
import com.google.android.gms.maps.MapView;

public final class VenueInfoBinding implements ViewBinding {
  @NonNull
  private final VenueInfoView rootView;

  @NonNull
  public final ImageView imgCard;

  @NonNull
  public final EpoxyRecyclerView rclCategories;

  @NonNull
  public final MapView mapView;

  private VenueInfoBinding(@NonNull VenueInfoView rootView, @NonNull ImageView imgCard,
      @NonNull EpoxyRecyclerView rclCategories, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.imgCard = imgCard;
    this.rclCategories = rclCategories;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public VenueInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static VenueInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363501;
      ImageView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = 2131363502;
      EpoxyRecyclerView rclCategories = ViewBindings.findChildViewById(rootView, id);
      if (rclCategories == null) {
        break missingId;
      }

      id = 2131363503;
      // This lookup is last, so a missing map is reported only when imgCard and rclCategories
      // exist; a view of another type at this id throws ClassCastException on assignment.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new VenueInfoBinding((VenueInfoView) rootView, imgCard, rclCategories, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
