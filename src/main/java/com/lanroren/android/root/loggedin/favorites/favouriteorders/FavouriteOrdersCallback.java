package com.lanroren.android.root.loggedin.favorites.favouriteorders;

import com.brivobex.data.order.model.FavouriteOrderEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Receives the favourite orders list together with two Function1 values.
 */
public interface FavouriteOrdersCallback {

    void onSetFavouriteOrders(List<FavouriteOrderEntity> favouriteOrders, Function1<FavouriteOrderEntity, Unit> favouriteOrderDto, Function1<FavouriteOrderEntity, Unit> throwable);
}
