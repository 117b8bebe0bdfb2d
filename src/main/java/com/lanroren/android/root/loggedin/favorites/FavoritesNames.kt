/*
 * Maps the names the favourites code calls onto members that already exist. Each extension only
 * forwards to its member and adds no logic, so a rename on either side only needs a change here.
 */
package com.lanroren.android.root.loggedin.favorites

import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.ui.binding.FavoritesBinding
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersFactory
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersPresenter
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersView
import com.lanroren.android.root.loggedin.favorites.favouritevenues.FavouriteVenuesFeature
import com.lanroren.android.root.loggedin.favorites.favouritevenues.FavouriteVenuesPresenter
import com.lanroren.android.root.loggedin.favorites.favouritevenues.FavouriteVenuesView
import com.lanroren.android.util.views.LoadingOverlay

/*
 * The names the favourites screen reads its children and views by, over the members they have.
 */

/** The favourites pager (view_pager in view_favorites). */
val FavoritesBinding.favouritesRibViewPager: ViewPager
    get() = viewPager

/** Builds the favourite orders page: its router, the "presenter" the favourites router holds. */
fun FavouriteOrdersFactory.makePresenter(parentViewGroup: ViewGroup): FavouriteOrdersPresenter =
    createPresenter(parentViewGroup)

/** Builds the favourite venues page. */
fun FavouriteVenuesFeature.makePresenter(parentViewGroup: ViewGroup): FavouriteVenuesPresenter =
    createPresenter(parentViewGroup)

/** The overlay the page shows while it loads or reorders. */
fun FavouriteOrdersView.setLoadingOverlay(overlay: LoadingOverlay) {
    // A plain assignment: the new overlay replaces any set before, and this call neither shows nor
    // hides it.
    loadingOverlay = overlay
}

/**
 * Gives the venues page the overlay it shows while it loads.
 */
fun FavouriteVenuesView.setLoadingOverlay(overlay: LoadingOverlay) {
    // Same as for the orders page; each page keeps its own overlay reference.
    loadingOverlay = overlay
}
