package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.epoxy;

/**
 * Chainable setters of the delivery address empty state model.
 */
public interface DeliveryAddressEmptyStateModelBuilder {
  /**
   * Sets the model id from the key and returns the builder for chaining.
   */
  DeliveryAddressEmptyStateModelBuilder identifier(CharSequence key);
}
