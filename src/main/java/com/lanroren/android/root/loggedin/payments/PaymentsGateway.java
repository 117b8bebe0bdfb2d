/*
 * Declares payment operations: refresh, clear, reset, turning card details into a token as a
 * Single, and topping up by an amount.
 */
package com.lanroren.android.root.loggedin.payments;

import io.reactivex.Single;

import java.math.BigDecimal;

public interface PaymentsGateway {

  void refresh();

  void clear();

  void reset();

  Single createToken(String cardNumber, String cardExpiry, String cvc);

  void topUp(BigDecimal topUpAmount);
}
