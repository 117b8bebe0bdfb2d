/*
 * Declares an empty abstract base type with no fields or methods of its own.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement;

public abstract class OrderRefinementBase {
}
