/*
 * An empty abstract class with no members, so subclasses have nothing to implement.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu;

public abstract class VenueMenuComponent {
}
