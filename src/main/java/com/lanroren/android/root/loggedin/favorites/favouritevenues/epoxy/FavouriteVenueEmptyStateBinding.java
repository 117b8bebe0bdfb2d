/*
 * Looks up the empty-state image once in a view that must be a FavouriteVenueEmptyStateEpoxyModel
 * and keeps both the root and the image. bind throws if the image is missing or the root is of
 * another type.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

/**
 * Holds the image of the favourite venues empty state (layout favourite_venue_empty_state).
 */
public final class FavouriteVenueEmptyStateBinding implements ViewBinding {
  /**
   * The root is typed as the empty-state model's view, so getRoot returns it without a cast.
   */
  private final FavouriteVenueEmptyStateEpoxyModel rootView;

  public final ImageView image;

  private FavouriteVenueEmptyStateBinding(FavouriteVenueEmptyStateEpoxyModel rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public FavouriteVenueEmptyStateEpoxyModel getRoot() {
    return rootView;
  }

  public static FavouriteVenueEmptyStateBinding bind(View rootView) {
    int id = R.id.favourite_venue_empty_image;
    ImageView image = ViewBindings.findChildViewById(rootView, id);
    // A missing image throws NullPointerException naming the resource, so a layout without the
    // image fails at bind rather than on first use.
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException if bind is given any other kind of view.
    return new FavouriteVenueEmptyStateBinding((FavouriteVenueEmptyStateEpoxyModel) rootView, image);
  }
}
