/*
 * Empty abstract class with no fields or methods; it can only be subclassed.
 */
package com.lanroren.android.root.loggedin.home.minimizedorderstatus;

public abstract class MinimizedOrderStatusBase {
}
