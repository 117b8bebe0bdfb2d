/*
 * Declares the chainable setters AddPromoEpoxyModel implements: a string id, the promo code and
 * the promo action.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import functions.VoidAction;

public interface AddPromoModelBuilder {
  AddPromoModelBuilder setIdString(CharSequence idString);

  AddPromoModelBuilder setCode(String code);

  AddPromoModelBuilder setPromoAction(VoidAction promoAction);
}
