/*
 * Chainable setup for the delivery-address row, covering a key, the address text and a click
 * callback, where each call returns the builder.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.epoxy;

import functions.VoidAction;

import androidx.annotation.Nullable;

public interface AddDeliveryAddressEpoxyModelBuilder {

  AddDeliveryAddressEpoxyModelBuilder setKey(@Nullable CharSequence key);

  AddDeliveryAddressEpoxyModelBuilder address(String s);


  AddDeliveryAddressEpoxyModelBuilder setClickListener(VoidAction clickListener);
}
