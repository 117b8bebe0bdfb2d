package com.lanroren.android.root.loggedin.home.venues;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core.ScrollListener;

import java.util.List;

/**
 * The lists are raw types, so element types are not checked at compile time.
 */
public interface VenueInteractor {
    void onSetFavoriteVenues(List items);

    void onSetTopVenues(List venueItems);

    void onSetVenueSelectedListener(Function2 listener);

    void onSetVenues(List venueItems, List favoriteVenueItems, Function1 onRefreshListener, ScrollListener scrollListener);

    void onVenuesError(Throwable throwable);
}
