/*
 * Exposes only id(CharSequence) for the empty-state model, whose implementation returns itself.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders.epoxy;

public interface FavouriteOrderEmptyStateModelBuilder {

    FavouriteOrderEmptyStateModelBuilder id(CharSequence key);
}
