/*
 * Abstract class with no members, so it carries no state or behavior.
 */
package com.lanroren.android.root.loggedin.home.carousels;

public abstract class CarouselsMarker {}
