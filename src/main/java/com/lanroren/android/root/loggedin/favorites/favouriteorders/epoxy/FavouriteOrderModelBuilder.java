/*
 * Declares the chainable setters of the favourite-order model. FavouriteOrderModel implements each
 * one and returns itself, so callers can set the order, the flags, the id and the consumers in one
 * chain.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders.epoxy;

import callbacks.Consumer;

import com.brivobex.data.order.model.FavouriteOrderEntity;

public interface FavouriteOrderModelBuilder {

    FavouriteOrderModelBuilder order(FavouriteOrderEntity favouriteOrderEntity);

    FavouriteOrderModelBuilder currentlyOrdering(boolean z);

    FavouriteOrderModelBuilder id(CharSequence charSequence);

    FavouriteOrderModelBuilder onClickListener(Consumer<FavouriteOrderEntity> consumer);

    FavouriteOrderModelBuilder filled(boolean z);

    FavouriteOrderModelBuilder onRetryListener(Consumer<FavouriteOrderEntity> consumer);
}
