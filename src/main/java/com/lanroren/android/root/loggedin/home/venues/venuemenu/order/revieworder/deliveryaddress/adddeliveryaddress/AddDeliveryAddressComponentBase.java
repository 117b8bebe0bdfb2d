/*
 * An empty abstract class, so subclasses inherit no fields or methods from it.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress.adddeliveryaddress;

public abstract class AddDeliveryAddressComponentBase {
}
