/*
 * Adds chainable setters to FavouriteOrderBaseModel_. Each one forwards to one of the model's own
 * setters and returns what that setter returns, so the setters can be used inside a model-building
 * block.
 */
package com.lanroren.android.root.loggedin.home.epoxy

import com.brivobex.data.order.model.FavouriteOrderEntity
import com.lanroren.android.root.loggedin.favorites.favouriteorders.epoxy.FavouriteOrderBaseModel_

/*
 * The home's "Order again" list sets a favourite order's card under the names of the generated
 * FavouriteOrderModel (favorites/favouriteorders/epoxy, left out as an earlier copy): filled is the
 * card's full width, onClickListener its listener and onRetryListener its delete listener, as that
 * copy's setters store them on the FavouriteOrderBaseModel_ that is built.
 */

fun FavouriteOrderBaseModel_.filled(filled: Boolean): FavouriteOrderBaseModel_ = fullWidth(filled)

/**
 * The lambda receives the FavouriteOrderEntity of the tapped card.
 */
fun FavouriteOrderBaseModel_.onClickListener(listener: (FavouriteOrderEntity) -> Unit): FavouriteOrderBaseModel_ =
    listener(listener)

fun FavouriteOrderBaseModel_.onRetryListener(listener: (FavouriteOrderEntity) -> Unit): FavouriteOrderBaseModel_ =
    deleteListener(listener)
