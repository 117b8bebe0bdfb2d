/*
 * Empty abstract class with no members, so it contributes nothing by itself.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders;

public abstract class FavouriteOrdersModule {}
