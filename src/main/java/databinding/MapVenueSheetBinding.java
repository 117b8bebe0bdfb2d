/*
 * Gives the map's venue card its logo, name, category row, distance text and two action views.
 * bind looks up the seven ids in that order under the root and throws, naming the id, at the first
 * one missing. The root stays an uncast View, so the card may have any root type, and getRoot
 * returns that same view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

/**
 * Binding of map_venue_sheet.xml: the card of the venue chosen on the map.
 */
public final class MapVenueSheetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView venueName;

  @NonNull
  public final View categoryLayout;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView distanceText;

  /**
   * Both actions are typed as plain View, so any view type in the layout binds, but only View
   * methods such as click listeners are reachable through these fields.
   */
  @NonNull
  public final View viewVenueButton;

  @NonNull
  public final View directionsButton;

  private MapVenueSheetBinding(@NonNull View rootView, @NonNull ImageView logoImage,
      @NonNull TextView venueName, @NonNull View categoryLayout, @NonNull TextView categoryText,
      @NonNull TextView distanceText, @NonNull View viewVenueButton, @NonNull View directionsButton) {
    this.rootView = rootView;
    this.logoImage = logoImage;
    this.venueName = venueName;
    this.categoryLayout = categoryLayout;
    this.categoryText = categoryText;
    this.distanceText = distanceText;
    this.viewVenueButton = viewVenueButton;
    this.directionsButton = directionsButton;
  }

  @NonNull
  public static MapVenueSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a null result breaks out of this block, so id names the missing
    // view and the views after it are never searched.
    missingId: {
      id = R.id.map_sheet_logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }
      id = R.id.map_sheet_venue_name;
      TextView venueName = ViewBindings.findChildViewById(rootView, id);
      if (venueName == null) {
        break missingId;
      }
      id = R.id.map_sheet_category_layout;
      View categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }
      id = R.id.map_sheet_category_text;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }
      id = R.id.map_sheet_distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }
      id = R.id.map_sheet_view_venue_button;
      View viewVenueButton = ViewBindings.findChildViewById(rootView, id);
      if (viewVenueButton == null) {
        break missingId;
      }
      id = R.id.map_sheet_directions_button;
      View directionsButton = ViewBindings.findChildViewById(rootView, id);
      if (directionsButton == null) {
        break missingId;
      }
      // Reached only when all seven lookups returned a view, so every field of the binding is
      // non-null, as its annotation promises.
      return new MapVenueSheetBinding(rootView, logoImage, venueName, categoryLayout, categoryText,
          distanceText, viewVenueButton, directionsButton);
    }
    // getResourceName gives the readable name of the failed id for the exception's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
