package com.lanroren.android.root.loggedin.favorites.favouriteorders;

import E7.l_2;

import java.util.List;

/**
 * Receives the favourite orders list together with two l_2 values.
 */
public interface FavouriteOrdersCallback {

    void onSetFavouriteOrders(List favouriteOrders, l_2 favouriteOrderDto, l_2 throwable);
}
