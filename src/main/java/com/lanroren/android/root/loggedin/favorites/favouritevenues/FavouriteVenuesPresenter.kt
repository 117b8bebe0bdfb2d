package com.lanroren.android.root.loggedin.favorites.favouritevenues

/**
 * The favourite venues page's router, under the name its builder and the favourites router use.
 */
typealias FavouriteVenuesPresenter = FavouriteVenuesRouter
