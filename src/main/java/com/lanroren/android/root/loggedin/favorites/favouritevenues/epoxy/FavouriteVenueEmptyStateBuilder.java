package com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy;

/**
 * A builder interface for {@link FavouriteVenueEmptyStateModel} objects.
 */
public interface FavouriteVenueEmptyStateBuilder {

    /**
     * Returns the builder so setup calls can be chained.
     */
    FavouriteVenueEmptyStateBuilder id(CharSequence id);

}
