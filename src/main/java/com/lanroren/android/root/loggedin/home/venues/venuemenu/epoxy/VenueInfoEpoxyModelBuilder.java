/*
 * Lists the chainable setters VenueHoursModel implements: a model id and the venue.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy;

import com.brivobex.data.venue.entity.VenueEntity;

public interface VenueInfoEpoxyModelBuilder {
    VenueInfoEpoxyModelBuilder setModelId(CharSequence paramCharSequence);

    VenueInfoEpoxyModelBuilder setVenue(VenueEntity paramVenueEntity);
}
