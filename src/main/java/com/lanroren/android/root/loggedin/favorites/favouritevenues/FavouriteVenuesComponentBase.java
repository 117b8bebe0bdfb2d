/*
 * An empty abstract class with no members or behaviour.
 */
package com.lanroren.android.root.loggedin.favorites.favouritevenues;

public abstract class FavouriteVenuesComponentBase {
}
