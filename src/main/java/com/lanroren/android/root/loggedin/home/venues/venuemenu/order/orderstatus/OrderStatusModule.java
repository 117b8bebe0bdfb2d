/*
 * An empty abstract class that declares no bindings or members.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus;

public abstract class OrderStatusModule {
}
