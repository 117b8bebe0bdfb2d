/*
 * An empty abstract class with no members or behaviour.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder.deliveryaddress;

public abstract class DeliveryAddressScope {
}
