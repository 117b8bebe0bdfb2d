/*
 * Declares the chainable setters for a favourite venue row model: each returns the builder, so a
 * caller can set ids, venue, both click callbacks and the two flags in one expression.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy;

import callbacks.Consumer;

import com.brivobex.data.venue.entity.VenueEntity;

/**
 * A builder interface for {@link FavouriteVenueModel} objects.
 */
public interface FavouriteVenueBuilder {

    FavouriteVenueBuilder ids(Number... ids);

    FavouriteVenueBuilder venue(VenueEntity venue);

    FavouriteVenueBuilder onLoyaltyClick(Consumer onLoyaltyClick);

    FavouriteVenueBuilder favourited(boolean favourited);

    FavouriteVenueBuilder onPromotionsClick(Consumer onPromotionsClick);

    FavouriteVenueBuilder expanded(boolean expanded);
}
