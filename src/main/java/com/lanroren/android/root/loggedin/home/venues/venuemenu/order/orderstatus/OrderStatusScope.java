/*
 * An empty interface with no methods, constants or annotations.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus;

public interface OrderStatusScope {
}
