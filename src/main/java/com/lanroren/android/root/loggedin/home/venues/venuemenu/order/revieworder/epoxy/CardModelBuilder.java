/*
 * Declares the chainable setters CardEpoxyModel implements: a string id, a description flag, an
 * on-change action and the payment source.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import functions.VoidAction;

public interface CardModelBuilder {
  CardModelBuilder setShowDescription(boolean showDescription);

  CardModelBuilder setIdString(CharSequence idString);

  CardModelBuilder setOnChangeClicked(VoidAction onChangeAction);

  CardModelBuilder setPaymentSource(PaymentSourceModel.PaymentSource paymentSource);
}
