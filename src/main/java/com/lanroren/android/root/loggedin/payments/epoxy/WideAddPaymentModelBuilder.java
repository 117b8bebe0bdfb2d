/*
 * Chained setters for the wide add-payment row: a string id and the click listener.
 */
package com.lanroren.android.root.loggedin.payments.epoxy;

import functions.VoidAction;

public interface WideAddPaymentModelBuilder {
  WideAddPaymentModelBuilder setId(CharSequence key);

  WideAddPaymentModelBuilder setClickListener(VoidAction clickListener);
}
