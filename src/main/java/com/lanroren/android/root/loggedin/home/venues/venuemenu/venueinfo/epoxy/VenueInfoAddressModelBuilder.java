/*
 * Chained setters for the address row; AddressModel implements each with a return type of its own
 * class, so calls can be strung together.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy;

import functions.VoidAction;

import com.brivobex.data.venue.entity.VenueEntity;

public interface VenueInfoAddressModelBuilder {
    VenueInfoAddressModelBuilder id(CharSequence charSequence);

    VenueInfoAddressModelBuilder clickListener(VoidAction voidAction);

    VenueInfoAddressModelBuilder venue(VenueEntity venueEntity);
}
