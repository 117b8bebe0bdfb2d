/*
 * Chained setters for the balance row's model. Each setter returns the builder, so calls can be
 * strung together; setAdjustment sets the row's click action and setSpans takes any number of
 * values.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import com.brivobex.data.user.entity.Balance;

import functions.VoidAction;

/**
 * Chained setters of the balance (credit) row: the balance shown, its highlight, its id and the
 * click action.
 */
public interface BalanceModelBuilder {

    BalanceModelBuilder setBalance(Balance balance);

    BalanceModelBuilder id(long id);

    BalanceModelBuilder setSpans(Number... spans);

    BalanceModelBuilder setAdjustment(VoidAction clickAction);

    BalanceModelBuilder highlighted(boolean highlighted);
}
