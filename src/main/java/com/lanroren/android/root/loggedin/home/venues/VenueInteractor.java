/*
 * Declares the callbacks through which venue lists, favourite and top venues, a venue-selection
 * handler and load errors are pushed to whatever implements it; the component writes one into the
 * interactor's venuesListener field.
 */
package com.lanroren.android.root.loggedin.home.venues;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.core.ScrollListener;

import java.util.List;

import com.brivobex.data.ads.entity.PromotionEntity;
import com.brivobex.data.venue.entity.VenueEntity;
import kotlin.Unit;

public interface VenueInteractor {
    void onSetFavoriteVenues(List<VenueEntity> items);

    void onSetTopVenues(List<VenueEntity> venueItems);

    void onSetVenueSelectedListener(Function2<VenueEntity, List<PromotionEntity>, Unit> listener);

    void onSetVenues(List<VenueEntity> venueItems, List<VenueEntity> favoriteVenueItems, Function1<VenueEntity, Unit> onRefreshListener, ScrollListener scrollListener);

    void onVenuesError(Throwable throwable);
}
