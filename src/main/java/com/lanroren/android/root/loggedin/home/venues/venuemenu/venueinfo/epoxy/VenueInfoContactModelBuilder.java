/*
 * Chained setters for the contact row; ContactModel implements each one and returns itself, so
 * calls can be strung together.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy;

import functions.VoidAction;

import com.brivobex.data.venue.entity.VenueEntity;

public interface VenueInfoContactModelBuilder {
    VenueInfoContactModelBuilder id(CharSequence charSequence);

    VenueInfoContactModelBuilder clickListener(VoidAction voidAction);

    VenueInfoContactModelBuilder venue(VenueEntity venueEntity);
}
