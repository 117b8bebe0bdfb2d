/*
 * Lists the chainable setters VenueHeaderModel implements: a model id, a click action, the venue
 * and the loyalty entity, the last through setLoyalty2.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy;

import functions.VoidAction;

import com.brivobex.data.loyalty.entity.LoyaltyEntity;
import com.brivobex.data.venue.entity.VenueEntity;

public interface VenueHeaderEpoxyModelBuilder {
    VenueHeaderEpoxyModelBuilder setModelId(CharSequence paramCharSequence);

    VenueHeaderEpoxyModelBuilder setClickListener(VoidAction paramVoidAction);

    VenueHeaderEpoxyModelBuilder setVenue(VenueEntity paramVenueEntity);

    VenueHeaderEpoxyModelBuilder setLoyalty2(LoyaltyEntity paramLoyaltyEntity);
}
