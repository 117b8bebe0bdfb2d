/*
 * Chained setters for a payment-source row model, each returning the builder: highlight and
 * selection flags, a string id, the payment source entity, and the select and edit listeners.
 */
package com.lanroren.android.root.loggedin.payments.epoxy;

import functions.VoidAction;

import com.brivobex.data.payments.model.PaymentSourceEntity;

public interface PaymentSourceModelBuilder {
  PaymentSourceModelBuilder setCardHighlighted(boolean highlighted);

  PaymentSourceModelBuilder setId(CharSequence key);

  PaymentSourceModelBuilder setSelectListener(VoidAction selectListener);

  PaymentSourceModelBuilder setPaymentSource(PaymentSourceEntity paymentSource);

  PaymentSourceModelBuilder setEditListener(VoidAction editListener);

  PaymentSourceModelBuilder setCardSelected(boolean cardSelected);
}
