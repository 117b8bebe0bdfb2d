/*
 * Chained setters for the loyalty row, including its bound listener; LoyaltyModel implements each
 * one and returns itself for further calls.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;
import com.brivobex.data.loyalty.entity.LoyaltyEntity;

public interface VenueInfoLoyaltyModelBuilder {
    VenueInfoLoyaltyModelBuilder id(CharSequence charSequence);

    VenueInfoLoyaltyModelBuilder onBoundListener(OnModelBoundListener<LoyaltyModel, app.core.EpoxyViewHolder> listener);

    VenueInfoLoyaltyModelBuilder loyalty(LoyaltyEntity loyaltyEntity);
}
