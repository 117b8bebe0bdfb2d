/*
 * Binds a LocationEmptyStateEpoxyModel root to its title, subtitle and action TextViews. bind
 * looks the three up in that order, casts the root to the model type and returns the binding, or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.root.loggedin.home.locationselector.epoxy.LocationEmptyStateEpoxyModel;

public final class LocationEmptyStateBinding implements ViewBinding {
  private final LocationEmptyStateEpoxyModel rootView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView actionText;

  private LocationEmptyStateBinding(LocationEmptyStateEpoxyModel rootView, TextView titleText,
      TextView subtitleText, TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  public LocationEmptyStateEpoxyModel getRoot() {
    return rootView;
  }

  /**
   * The root is cast only after all children are found, so a root of the wrong type shows up as a
   * ClassCastException rather than as a missing-view error.
   */
  public static LocationEmptyStateBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = 2131362539;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The subtitle and action ids are the same values that NoLocationViewBinding uses, so both
      // layouts must define children with these ids; only the title id differs.
      id = 2131363472;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363474;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new LocationEmptyStateBinding((LocationEmptyStateEpoxyModel) rootView, titleText,
          subtitleText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
