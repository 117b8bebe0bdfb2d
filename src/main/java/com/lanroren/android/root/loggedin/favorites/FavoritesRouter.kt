/*
 * Owns the two child routers of the favourites screen and the pager that shows their views.
 * attachChildRouters creates the orders and venues children from their factories and gives each
 * one a loading overlay inflated into the full-screen container. It then attaches both children
 * and installs a pager adapter with orders on page 0 and venues on page 1. The orders child's
 * interactor is published through a BehaviorRelay so a workflow that subscribes later still
 * receives it. willDetach detaches both children and clears the references.
 */
package com.lanroren.android.root.loggedin.favorites

import adapters.FavoritesPagerAdapter
import android.view.ViewGroup
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersFactory
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersParent
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersPresenter
import com.lanroren.android.root.loggedin.favorites.favouritevenues.FavouriteVenuesFeature
import com.lanroren.android.root.loggedin.favorites.favouritevenues.FavouriteVenuesPresenter
import com.lanroren.android.util.views.LoadingOverlay
import com.jakewharton.rxrelay2.BehaviorRelay
import app.ui.binding.FavoritesBinding
import extensions.inflateView
import com.uber.rib.core.ViewRouter

class FavoritesRouter(
    view: FavoritesView,
    interactor: FavoritesInteractor,
    component: FavoritesBuilder.FavoritesComponent,
    private val fullScreenView: ViewGroup,
    private val favoriteOrdersBuilder: FavouriteOrdersFactory,
    private val favoriteVenuesBuilder: FavouriteVenuesFeature
) : ViewRouter<FavoritesView, FavoritesInteractor>(view, interactor, component) {

    /**
     * Binds to the router's view to reach the pager that hosts both child views.
     */
    private val binding = FavoritesBinding.bind(view)

    /**
     * BehaviorRelay replays its latest value, so a subscriber that arrives after
     * attachOrdersRouter still gets the orders interactor.
     */
    private val ordersRelay: BehaviorRelay<FavouriteOrdersParent> =
        BehaviorRelay.create()

    private var favouriteOrdersRouter: FavouriteOrdersPresenter? = null
    private var favouriteVenuesRouter: FavouriteVenuesPresenter? = null

    override fun willDetach() {
        super.willDetach()
        detachOrdersRouter()
        detachVenuesRouter()
    }

    fun getOrdersRelay(): BehaviorRelay<FavouriteOrdersParent> = ordersRelay

    private fun attachOrdersRouter() {
        // Each call creates a new child, with the pager handed to the factory as the parent view
        // group.
        favouriteOrdersRouter = favoriteOrdersBuilder.makePresenter(binding.favouritesRibViewPager)
        // The overlay is inflated into fullScreenView rather than the pager, and each child gets
        // its own overlay.
        favouriteOrdersRouter
            ?.view
            ?.setLoadingOverlay(
                fullScreenView.inflateView(R.layout.include_loading_overlay, fullScreenView) as LoadingOverlay
            )
        attachChild(favouriteOrdersRouter!!)
        // Publishes the child's interactor, typed as FavouriteOrdersParent, for the interactor's
        // workflow step.
        ordersRelay.accept(favouriteOrdersRouter!!.interactor)
    }

    private fun attachVenuesRouter() {
        favouriteVenuesRouter = favoriteVenuesBuilder.makePresenter(binding.favouritesRibViewPager)
        favouriteVenuesRouter
            ?.view
            ?.setLoadingOverlay(
                fullScreenView.inflateView(R.layout.include_loading_overlay, fullScreenView) as LoadingOverlay
            )
        attachChild(favouriteVenuesRouter!!)
    }

    internal fun attachChildRouters() {
        // While both references are set, repeated activations do nothing. After willDetach clears
        // them, the next call creates new children.
        if (!areRoutersAttached()) {
            attachOrdersRouter()
            attachVenuesRouter()

            // Page order matches FavoritesView, which treats 0 as orders and 1 as venues in
            // onPageSelected and in the show methods.
            if (favouriteOrdersRouter != null || favouriteVenuesRouter != null) {
                binding.favouritesRibViewPager.adapter =
                    FavoritesPagerAdapter(
                        favouriteOrdersRouter!!.view,
                        favouriteVenuesRouter!!.view
                    )
                binding.favouritesRibViewPager.currentItem = 0
            }
        }
    }

    /**
     * Null-safe, so willDetach works whether or not the children were attached.
     */
    private fun detachOrdersRouter() {
        favouriteOrdersRouter?.let { detachChild(it) }
        favouriteOrdersRouter = null
    }

    private fun detachVenuesRouter() {
        favouriteVenuesRouter?.let { detachChild(it) }
        favouriteVenuesRouter = null
    }

    private fun areRoutersAttached(): Boolean =
        favouriteOrdersRouter != null
            && favouriteVenuesRouter != null
}
