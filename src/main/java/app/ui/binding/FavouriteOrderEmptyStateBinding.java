/*
 * Finds the empty-state image under a root that must be a FavouriteOrderEmptyStateEpoxyModel view,
 * and fails with the resource name when the image is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;
import com.lanroren.android.root.loggedin.favorites.favouriteorders.epoxy.FavouriteOrderEmptyStateEpoxyModel;

/**
 * Holds the image of the favourite orders empty state (layout favourite_order_empty_state).
 */
public final class FavouriteOrderEmptyStateBinding implements ViewBinding {
  private final FavouriteOrderEmptyStateEpoxyModel rootView;

  public final ImageView image;

  private FavouriteOrderEmptyStateBinding(FavouriteOrderEmptyStateEpoxyModel rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public FavouriteOrderEmptyStateEpoxyModel getRoot() {
    return rootView;
  }

  /**
   * With one view to find, a plain if takes the place of the labelled block the other bindings
   * use.
   */
  public static FavouriteOrderEmptyStateBinding bind(View rootView) {
    int id = R.id.favourite_order_empty_image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    if (image == null) {
      // The message names the missing id by its resource name rather than its number.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast comes after the lookup, so a missing image is reported first.
    return new FavouriteOrderEmptyStateBinding((FavouriteOrderEmptyStateEpoxyModel) rootView, image);
  }
}
