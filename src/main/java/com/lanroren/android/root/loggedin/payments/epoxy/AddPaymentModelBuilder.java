/*
 * Chained setters for an add-payment row model: a string id and the click listener.
 */
package com.lanroren.android.root.loggedin.payments.epoxy;

import functions.VoidAction;

public interface AddPaymentModelBuilder {
  AddPaymentModelBuilder setId(CharSequence key);

  AddPaymentModelBuilder setClickListener(VoidAction clickListener);
}
