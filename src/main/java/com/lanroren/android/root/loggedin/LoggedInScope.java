/*
 * An empty abstract marker type with no members; it declares nothing to call.
 */
package com.lanroren.android.root.loggedin;

public abstract class LoggedInScope {
}
