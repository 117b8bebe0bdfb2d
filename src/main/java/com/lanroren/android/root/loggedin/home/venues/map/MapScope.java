/*
 * Empty abstract class with no members, state or behaviour.
 */
package com.lanroren.android.root.loggedin.home.venues.map;

public abstract class MapScope {
}
