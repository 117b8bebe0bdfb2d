package com.lanroren.android.root.loggedin.home.venues;

import E7.l_2;
import E7.p_2;

import app.core.ScrollListener;

import java.util.List;

/**
 * The lists are raw types, so element types are not checked at compile time.
 */
public interface VenueInteractor {
    void onSetFavoriteVenues(List items);

    void onSetTopVenues(List venueItems);

    void onSetVenueSelectedListener(p_2 listener);

    void onSetVenues(List venueItems, List favoriteVenueItems, l_2 onRefreshListener, ScrollListener scrollListener);

    void onVenuesError(Throwable throwable);
}
