/*
 * Empty abstract class: it declares no fields, methods or constructors.
 */
package com.lanroren.android.root.loggedin.home.locationselector;

public abstract class LocationSelectorScope {
}
