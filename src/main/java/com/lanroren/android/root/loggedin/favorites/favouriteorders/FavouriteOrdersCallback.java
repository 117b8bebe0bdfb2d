package com.lanroren.android.root.loggedin.favorites.favouriteorders;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Receives the favourite orders list together with two Function1 values.
 */
public interface FavouriteOrdersCallback {

    void onSetFavouriteOrders(List favouriteOrders, Function1 favouriteOrderDto, Function1 throwable);
}
