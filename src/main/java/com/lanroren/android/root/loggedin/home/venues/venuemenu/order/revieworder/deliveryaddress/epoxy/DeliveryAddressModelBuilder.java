/*
 * Lets callers set a row's address text, identifier and bound listener in one chain, with each
 * setter returning the builder for the next call.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.epoxy;

import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Chainable setters of the delivery address model.
 */
public interface DeliveryAddressModelBuilder {
  DeliveryAddressModelBuilder deliveryAddress(String deliveryAddress);

  DeliveryAddressModelBuilder identifier(CharSequence key);

  DeliveryAddressModelBuilder boundListener(OnModelBoundListener listener);
}
