/*
 * Empty abstract class carrying no members, state or behaviour.
 */
package com.lanroren.android.root.loggedin.home.venues.nearbyvenues;

public abstract class NearbyVenuesScope {
}
