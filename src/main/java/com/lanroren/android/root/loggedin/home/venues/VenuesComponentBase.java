/*
 * Empty abstract base class with no members of its own.
 */
package com.lanroren.android.root.loggedin.home.venues;

public abstract class VenuesComponentBase {}
