/*
 * Drives the favourites screen. On activation it asks the router to attach the orders and venues
 * children, then feeds page selections from the presenter back into the presenter's show calls.
 * Both subscriptions are held in one CompositeDisposable that is disposed when the interactor
 * resigns. Close events from either child are forwarded to the parent listener, and the workflow
 * step waits for the orders child interactor that the router publishes while attaching.
 */
package com.lanroren.android.root.loggedin.favorites

import actions.FavouritesActionableItem
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersInteractor
import com.lanroren.android.root.loggedin.favorites.favouritevenues.FavouriteVenuesInteractor
import com.uber.rib.workflow.core.Step
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import com.uber.rib.core.Interactor
import com.uber.rib.core.Bundle

class FavoritesInteractor : Interactor<FavoritesInteractor.Presenter, FavoritesRouter>(), FavouritesActionableItem {

    private val disposables = CompositeDisposable()

    @Inject lateinit var presenter: Presenter
    @Inject lateinit var listener: Listener

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        // Attaching the orders child pushes its interactor into the router's relay, which is the
        // value createWorkflow waits for.
        router.attachChildRouters()

        val p = presenter

        // A page selection, for example index 1, emits on the venues selections, and that calls
        // showFavouriteVenues, which sets page 1 again.
        p.favouriteOrdersSelections.subscribe { p.showFavouriteOrders() }
            .addTo(disposables)
        p.favouriteVenuesSelections.subscribe { p.showFavouriteVenues() }
            .addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        disposables.dispose()
    }

    // Continues with the favourite orders item once its router has been attached.
    override fun createWorkflow() =
        Step.from(
            router.getOrdersRelay()
                .firstOrError()
                .map { Step.Data.toActionableItem(it) }
        )

    /**
     * Both listeners call onDismiss, so closing either child dismisses the whole favourites
     * screen.
     */
    inner class OrdersListener : FavouriteOrdersInteractor.FavouriteOrdersListener {
        override fun onClose() {
            listener.onDismiss()
        }
    }

    inner class VenuesListener : FavouriteVenuesInteractor.VenuesListener {
        override fun onClose() {
            listener.onDismiss()
        }
    }

    interface Listener {
        fun onDismiss()
    }

    interface Presenter {
        val favouriteOrdersSelections: Observable<Unit>
        val favouriteVenuesSelections: Observable<Unit>

        fun showFavouriteOrders()
        fun showFavouriteVenues()
    }
}
