/*
 * Declares an empty abstract base class with no members or behavior.
 */
package com.lanroren.android.root.loggedin.profile;

public abstract class ProfileBase {
}
