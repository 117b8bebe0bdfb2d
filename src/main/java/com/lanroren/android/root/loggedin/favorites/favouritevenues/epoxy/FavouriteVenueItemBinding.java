/*
 * Binds a favourite venue row's root view to its four child views, kept in public final fields for
 * the row's code to fill. bind looks each view up by id in a fixed order and stops at the first
 * one that is missing. The private constructor is reached only once all four are found, so no
 * field is ever null. getRoot returns the view that bind was given.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanroren.android.R;

/**
 * Holds the views of a favourite venue row (layout favourite_venue_item): the venue's name, its
 * logo, its cover image and its favourite mark, each looked up once by bind.
 */
public final class FavouriteVenueItemBinding implements ViewBinding {
  private final View rootView;

  public final TextView name;

  public final ImageView logo;

  public final ImageView cover;

  public final ImageView favourite;

  private FavouriteVenueItemBinding(View rootView, TextView name, ImageView logo, ImageView cover,
      ImageView favourite) {
    this.rootView = rootView;
    this.name = name;
    this.logo = logo;
    this.cover = cover;
    this.favourite = favourite;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static FavouriteVenueItemBinding bind(View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // Each break leaves this labelled block past the return and lands on the throw below. For
    // example, a row that has the name view but no logo fails naming favourite_venue_logo.
    missingId: {
      id = R.id.favourite_venue_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }
      id = R.id.favourite_venue_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }
      id = R.id.favourite_venue_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }
      id = R.id.favourite_venue_favourite;
      ImageView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
        break missingId;
      }
      return new FavouriteVenueItemBinding(rootView, name, logo, cover, favourite);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
