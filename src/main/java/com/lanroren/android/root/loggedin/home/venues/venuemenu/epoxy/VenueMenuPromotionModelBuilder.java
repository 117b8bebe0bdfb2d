/*
 * Lists the chainable setters PromotionModel implements: a divider flag, a model id, a click
 * action and the promotion.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.epoxy;

import functions.VoidAction;

import com.brivobex.data.ads.entity.PromotionEntity;

public interface VenueMenuPromotionModelBuilder {
    VenueMenuPromotionModelBuilder setShowDivider(boolean paramBoolean);

    VenueMenuPromotionModelBuilder setModelId(CharSequence paramCharSequence);

    VenueMenuPromotionModelBuilder setClickListener(VoidAction paramVoidAction);

    VenueMenuPromotionModelBuilder setPromotion(PromotionEntity paramPromotionEntity);
}
