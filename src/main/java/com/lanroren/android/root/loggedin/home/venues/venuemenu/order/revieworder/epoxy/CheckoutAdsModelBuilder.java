/*
 * Declares a chainable builder with four setters, for a balance, an enabled flag, an action and a
 * list of numbers. Each setter returns the builder.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import functions.VoidAction;

import com.brivobex.data.user.entity.Balance;

public interface CheckoutAdsModelBuilder {


	CheckoutAdsModelBuilder setBalance (Balance balance);

	CheckoutAdsModelBuilder setEnabled(boolean enabled);

	CheckoutAdsModelBuilder setAction(VoidAction action);

	CheckoutAdsModelBuilder setNumbers(Number...numbers);
}
