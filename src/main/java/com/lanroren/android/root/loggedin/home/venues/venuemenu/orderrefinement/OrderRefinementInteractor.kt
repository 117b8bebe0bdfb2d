/*
 * Drives the refinement screen. When it becomes active, it hands the item to the presenter, passes
 * confirmed items and cancels up to the parent listener, and handles back presses as cancels. The
 * back listener and both subscriptions are added in didBecomeActive and removed in
 * willResignActive. In update mode each confirmed item is copied with the original item's id.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.orderrefinement

import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.brivobex.data.menu.entity.RefinedMenuItem
import common.MenuEvents
import events.AndroidEvents
import events.AndroidEventsService
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import javax.inject.Named

class OrderRefinementInteractor : Interactor<OrderRefinementInteractor.Presenter, OrderRefinementRouter>() {
    @Inject
    lateinit var presenter: Presenter

    @Inject
    lateinit var listener: Listener

    @Inject
    lateinit var menuItem: RefinedMenuItem

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @JvmField
    @Inject
    @field:Named("isForUpdate")
    var isForUpdate: Boolean = false

    private val disposables = CompositeDisposable()
    /**
     * Back reports the original item id, just as cancel does. Returning true marks the press as
     * handled.
     */
    private val androidEventsListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            listener.onItemIdSelected(menuItem.id)
            return true
        }
    }

    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(androidEventsListener)
        disposables.dispose()
    }

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        androidEventsService.addListener(androidEventsListener)
        presenter
            .also { it.bindMenuItem(menuItem) }
            .apply {
                addClicks()
                    .map { if (isForUpdate) it.copy(menuItem.id) else it }
                    .subscribe {
                        // Fires the confirmed event once per confirm click, before the parent
                        // listener hears about it.
                        MenuEvents.onItemConfirmed()
                        listener.onItemRefined(it)
                    }.addTo(disposables)
                // Cancel uses the injected item's id, not anything from the view's edited copy.
                cancel().subscribe { listener.onItemIdSelected(menuItem.id) }.addTo(disposables)
            }
    }

    interface Listener {
        fun onItemIdSelected(itemId: String)
        fun onItemRefined(item: RefinedMenuItem)
    }

    interface Presenter {
        fun bindMenuItem(menuItem: RefinedMenuItem)
        fun cancel(): Observable<Unit>
        fun addClicks(): Observable<RefinedMenuItem>
    }
}
