/*
 * An abstract class with no members; it holds no bindings or state.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.revieworder;

public abstract class ReviewOrderModule {
}
