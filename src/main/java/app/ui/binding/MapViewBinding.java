/*
 * Binds the map screen, pairing the Google Maps MapView found below the root with a nested binding
 * for the sheet child. The screen's own MapView type, used as the root, shares its simple name
 * with the maps library class. That is why the child field is written with its full package name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.venues.map.MapView;
import databinding.MapVenueSheetBinding;

/**
 * The view binding class for {@link MapView}
 */
public final class MapViewBinding implements ViewBinding {

  @NonNull
  private final MapView root;

  /**
   * Fully qualified because the import of the screen's own MapView already takes the simple name.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView mapView;

  @NonNull
  public final MapVenueSheetBinding sheet;

  private MapViewBinding(@NonNull MapView rootView, @NonNull com.google.android.gms.maps.MapView
      mapView, @NonNull MapVenueSheetBinding sheet) {
    this.root = rootView;
    this.mapView = mapView;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return root;
  }

  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = 2131362699;
      com.google.android.gms.maps.MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = 2131362700;
      View sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }
      // Only the sheet's existence is checked here; any exception thrown by
      // MapVenueSheetBinding.bind leaves this method unchanged.
      MapVenueSheetBinding sheetBinding = MapVenueSheetBinding.bind(sheet);

      return new MapViewBinding((MapView) rootView, mapView, sheetBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
