/*
 * Declares an abstract type with no fields or methods.
 */
package com.lanroren.android.root.loggedin.home.landingpage;

public abstract class LandingPageBase {
}
