/*
 * An empty abstract class that declares no bindings or members.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.clicktopay;

public abstract class ClickToPayModule {
}
