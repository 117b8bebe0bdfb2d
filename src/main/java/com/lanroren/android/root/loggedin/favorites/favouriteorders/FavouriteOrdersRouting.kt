package com.lanroren.android.root.loggedin.favorites.favouriteorders

/** Closes the venue menu that a reorder opened (the interactor's name for hideVenueMenu). */
fun FavouriteOrdersPresenter.detachVenueMenu() = hideVenueMenu()
