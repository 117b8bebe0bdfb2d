/*
 * Shows the user's saved favourite orders and opens a chosen one in its venue's menu. Favourites
 * are reloaded each time a logged-in status arrives or the view asks to refresh. Only orders that
 * pass a radio-option check against the venue's current menu are kept, and the result is published
 * through favouritesStream. That stream feeds the favouriteOrders list, which the view, toggling,
 * removal and group-order reopening all read. Streams added to disposables end when the interactor
 * resigns.
 */
package com.lanroren.android.root.loggedin.favorites.favouriteorders

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.menu.MenuRepository
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.OptionGroup
import com.brivobex.data.menu.entity.snapDuplicates
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.order.model.Item
import com.brivobex.data.order.model.mapToRefinedMenuItems
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import com.uber.rib.core.Interactor
import favourites.FavouritesStream
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import scheduler.SchedulerProvider
import timber.log.Timber
import common.AddDeliveryAddressView2
import common.LoadingOptions
import userstatus.UserStatus
import userstatus.UserStatusStream
import utils.AppUtils

class FavouriteOrdersInteractor :
        Interactor<FavouriteOrdersInteractor.Presenter, FavouriteOrdersPresenter>(),
        FavouriteOrdersParent {

    // -------- Injected Collaborators --------
    @Inject lateinit var presenter: FavouriteOrdersInteractor.Presenter
    @Inject lateinit var orderRepository: OrderRepository
    @Inject lateinit var userStatusStream: UserStatusStream
    @Inject lateinit var menuRepository: MenuRepository
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var favouritesStream: FavouritesStream
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics
    @Inject lateinit var venueRepository: VenueRepository
    @Inject lateinit var context: Context
    @Inject lateinit var listener: FavouriteOrdersListener

    // -------- Local State --------
    private var userStatus: UserStatus? = null
    /**
     * Cleared, not disposed, in willResignActive, so the same container can collect new
     * subscriptions on the next activation.
     */
    private val disposables = CompositeDisposable()
    /**
     * Written only by presentOrders and by sign-out; toggleFavourite and openVenueForGroupOrder
     * read it as the current set of shown favourites.
     */
    private val favouriteOrders = mutableListOf<FavouriteOrderEntity>()

    // -------- Business Interface --------
    interface FavouriteOrdersListener { fun onClose() }

    /**
     * showLoading and showError, called below, come from AddDeliveryAddressView2 rather than this
     * interface.
     */
    interface Presenter : AddDeliveryAddressView2 {
        fun updateFavouriteOrders(orders: List<FavouriteOrderEntity>)
        fun setSignedIn(isSignedIn: Boolean)
        fun setContentVisible(isVisible: Boolean)
        fun favouriteOrderClicks(): Observable<FavouriteOrderEntity>
        fun removeFavouriteOrderClicks(): Observable<FavouriteOrderEntity>
        fun setFavouriteState(order: FavouriteOrderEntity, state: Boolean)
        fun historyClicks(): Observable<Unit>
        /**
         * Each emission is merged with login events in didBecomeActive and triggers a full reload.
         */
        fun refresh(): Observable<Unit>
    }

    // -------- Workflow Boundary --------
    override fun getWorkflow(): Step<Step.NoValue, ActionableItem> =
            Step
                    .from(
                            favouritesStream.favouriteOrders()
                                    .firstOrError()
                                    .map { orders -> routeOrders(orders) }
                    )

    /**
     * Only the first favourite is opened, and an empty list opens nothing. The returned item's
     * observable never emits, so the workflow stops at this step.
     */
    private fun routeOrders(orders: List<FavouriteOrderEntity>): Step.Data<Step.NoValue, ActionableItem> {
        orders.firstOrNull()?.let { openFavouriteOrder(it) }
        return Step.Data.toActionableItem(ActionableItem { Observable.never() })
    }

    override fun willResignActive() {
        super.willResignActive()
        disposables.clear()
    }

    /**
     * switchMapSingle drops an unfinished load when a new login or refresh arrives. Load errors
     * are turned into an empty list inside loadFavouriteOrders, so this chain keeps running after
     * a failed load.
     */
    override fun didBecomeActive(view: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(view)
        userStatusStream.observable()
                .doOnNext { status: UserStatus -> onUserStatusChanged(status) }
                .filter { status: UserStatus -> isLoggedIn(status) }
                .map {} // Observable<Unit>
                .mergeWith(presenter.refresh())
                .switchMapSingle { loadFavouriteOrders() }
                .subscribe()
                .addTo(disposables)

        // Every list published by loads, sign-out or other emitters of favouritesStream passes
        // through here into the held list and the view.
        favouritesStream.favouriteOrders()
                .subscribe { orders: List<FavouriteOrderEntity> -> presentOrders(orders) }
                .addTo(disposables)

        favouritesStream.favouriteToggles()
                .subscribe { active: String -> toggleFavourite(active) }
                .addTo(disposables)

        presenter.favouriteOrderClicks()
                .subscribe { order: FavouriteOrderEntity -> openFavouriteOrder(order) }
                .addTo(disposables)

        presenter.removeFavouriteOrderClicks()
                .subscribe { order: FavouriteOrderEntity -> removeFavouriteOrder(order) }
                .addTo(disposables)

        presenter.historyClicks()
                .subscribe { openHistory() }
    }

    /**
     * Each favourite is checked against its venue's menu concurrently. flatMapSingle passes
     * results on in the order the lookups finish, not in repository order. If any lookup fails,
     * the whole result becomes an empty list, and that empty list is still emitted by doOnSuccess.
     * For example, three favourites where one has two options selected in a radio group emit a
     * list of two.
     */
    private fun loadFavouriteOrders(): Single<List<FavouriteOrderEntity>> =
            orderRepository.getFavouriteOrders()
                    .flatMapObservable { Observable.fromIterable(it) }
                    .flatMapSingle { order: FavouriteOrderEntity -> fetchMenuForOrder(order) }
                    .filter { this.hasAvailability(it) }
                    .map { this.getFirstOrder(it) }
                    .toList()
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe { showLoadingState() }
                    .doFinally { hideLoadingState() }
                    .doOnError { throwable -> presenter.showError(throwable) }
                    .onErrorReturn { listOf<FavouriteOrderEntity>() }
                    .doOnSuccess { orders -> favouritesStream.emitFavouriteOrders(orders) }

    private fun fetchMenuForOrder(order: FavouriteOrderEntity):
            Single<Pair<FavouriteOrderEntity, Boolean>> =
            menuRepository.getMenu(order.venueId).firstOrError()
                    .map { menu: MenuEntity ->
                        this.isOrderAvailable(order, menu)
                    }
                    .map { availability: Boolean ->
                        this.pairOrderWithAvailability(order, availability)
                    }

    // An order is available when none of its radio option groups has more than one option selected.
    private fun isOrderAvailable(
            order: FavouriteOrderEntity,
            menu: MenuEntity
    ): Boolean {
        // Ids are put in a HashSet so each order item is checked against the menu in constant
        // time.
        val availableItems = menu.flattenIntoMenuItems()
        val availableItemIds = availableItems.map { it.id }.toHashSet()

        // Items missing from the menu are dropped before the check, so an order whose items are
        // all gone is still reported as available, because all on an empty list returns true.
        return order.items
                .filter { this.containsItemId(availableItemIds, it) }
                .let { filteredItems ->
                    filteredItems.mapToRefinedMenuItems(availableItems)
                            .snapDuplicates()
                }
                .all { refinedItem ->
                    refinedItem.item.optionGroups
                            .filter { this.isRadioGroup(it) }
                            .all { group ->
                                group.options.count { it.isSelected } <= 1
                            }
                }
    }

    private fun containsItemId(
            ids: Set<Int>,
            item: Item
    ): Boolean = ids.contains(item.id)

    /**
     * Only groups typed exactly "RADIO" are limited to one selection; other group types are never
     * checked.
     */
    private fun isRadioGroup(group: OptionGroup):
            Boolean = group.type == "RADIO"

    private fun pairOrderWithAvailability(
            order: FavouriteOrderEntity,
            isAvailable: Boolean
    ): Pair<FavouriteOrderEntity, Boolean> =
            Pair(order, isAvailable)

    private fun hasAvailability(
            payload: Pair<FavouriteOrderEntity, Boolean>
    ): Boolean = payload.second

    private fun getFirstOrder(
            payload: Pair<FavouriteOrderEntity, Boolean>
    ): FavouriteOrderEntity = payload.first

    private fun showLoadingState() {
        val options = LoadingOptions(true)
        presenter.showLoading(options)
    }

    private fun hideLoadingState() {
        val options = LoadingOptions(false)
        presenter.showLoading(options)
    }

    /**
     * Runs for every status emission, including repeated logged-in ones, and logs view_favourites
     * each time. On sign-out it empties the held list and publishes the empty list, which clears
     * the view through the favouriteOrders subscription.
     */
    private fun onUserStatusChanged(userStatus: UserStatus) {
        this.userStatus = userStatus

        val isSignedIn = userStatus is UserStatus.LoggedIn
        presenter.setSignedIn(isSignedIn)
        presenter.setContentVisible(isSignedIn)

        if (isSignedIn.not()) {
            favouriteOrders.clear()
            favouritesStream.emitFavouriteOrders(favouriteOrders)
        }

        val params = AppUtils.createAnalyticsBundle()
        params.putString("customer_id", AppUtils.customerId(this.userStatus))
        firebaseAnalytics.logEvent("view_favourites", params)
    }

    private fun isLoggedIn(userStatus: UserStatus): Boolean =
            userStatus is UserStatus.LoggedIn

    private fun presentOrders(orders: List<FavouriteOrderEntity>) {
        favouriteOrders.clear()
        favouriteOrders.addAll(orders)
        presenter.updateFavouriteOrders(favouriteOrders)
    }

    /**
     * The id is unfavourited if it is in the held list and favourited otherwise, then all
     * favourites are reloaded. Errors from the repository call are only logged; load errors are
     * handled inside loadFavouriteOrders.
     */
    private fun toggleFavourite(activeFavourite: String) {
        val isFavourite = favouriteOrders.map { it.id }.contains(activeFavourite)
        val setActive = if (isFavourite) {
            orderRepository.unfavouriteOrder(activeFavourite)
        } else {
            orderRepository.favouriteOrder(activeFavourite)
        }
        setActive.observeOn(schedulerProvider.ui())
                .andThen(loadFavouriteOrders())
                .subscribe({ _ -> }, { throwable -> Timber.d(throwable) })
    }

    /**
     * userStatus may still be null here if no status has arrived yet, for example when called from
     * the workflow.
     */
    private fun openFavouriteOrder(order: FavouriteOrderEntity) {
        val bundle = AppUtils.createAnalyticsBundle()
        bundle.putString("customer_id", AppUtils.customerId(this.userStatus))
        bundle.putString("venue_id", order.venueId.toString())
        bundle.putString("item_id", order.id)
        firebaseAnalytics.logEvent("tap_favourite_order", bundle)

        // The row is marked busy before the venue lookup and reset by doOnEvent on the lookup's
        // terminal event, so it is cleared on failure as well as success.
        presenter.setFavouriteState(order, true)

        venueRepository.getVenue(order.venueId)
                .observeOn(schedulerProvider.ui())
                .doOnEvent { _, _ -> presenter.setFavouriteState(order, false) }
                .subscribe(
                        { venue -> openVenueOrder(order, venue) },
                        { throwable -> Timber.d(throwable) }
                )
                .addTo(disposables)
    }

    private fun openVenueOrder(order: FavouriteOrderEntity, venue: VenueEntity) {
        val bundle = Bundle()
        bundle.putString("venue_id", venue.id.toString())
        firebaseAnalytics.logEvent("tap_favourite_order", bundle)

        // The router is cast to FavouriteOrdersPresenter to reach showVenueMenu; the same cast is
        // repeated in the listener below.
        val router = getRouter() as FavouriteOrdersPresenter
        router.showVenueMenu(venue, order)
    }

    /**
     * The held list and view change immediately. The removal is only announced on
     * favouritesStream, so nothing here waits for it to be stored.
     */
    private fun removeFavouriteOrder(order: FavouriteOrderEntity) {
        favouritesStream.emitFavouriteRemoved(order.id)
        val updated = favouriteOrders.filterNot { it.id == order.id }
        presentOrders(updated)
    }

    private fun openHistory() {
        val uri = Uri.parse("btq://history")
        AppUtils.openDeepLink(uri, context)
    }

    // -------- Callback member class --------
    inner class VenueMenuListenerImpl : VenueMenuFragment.VenueMenuListener {
        /**
         * Detaches the menu before notifying the parent listener, and always returns true.
         */
        override fun handleBackPress(): Boolean {
            (getRouter() as FavouriteOrdersPresenter).detachVenueMenu()
            listener.onClose()
            return true
        }

        override fun onFavouriteOrder(favouriteOrderEntity: FavouriteOrderEntity) {
        }

        override fun onBack(
            venueMenuObjectInterface: Boolean,
            groupOrderObjective: GroupOrderEntity?
        ) {
            // The reopen is posted to the main looper with a 1000 ms delay, while detachVenueMenu
            // runs at once, so the current menu is detached before the new one is shown.
            Handler(Looper.getMainLooper()).postDelayed(
                    { this.openVenueForGroupOrder(groupOrderObjective) },
                    1000
            )
            (getRouter() as FavouriteOrdersPresenter).detachVenueMenu()
        }

        private fun openVenueForGroupOrder(groupOrderObjective: GroupOrderEntity?) {
            // A null group order does nothing.
            groupOrderObjective?.let { groupOrder ->
                val router = getRouter() as FavouriteOrdersPresenter
                // Only the id is set, taken from the group order's vendorId. The rest of the venue
                // comes from VenueEntity's defaults.
                val temporaryVenue = VenueEntity(
                        id = groupOrder.vendorId
                )
                // Nothing opens if no held favourite has this vendor's venue
                // id.
                val favourite = favouriteOrders
                        .firstOrNull { it.venueId == groupOrder.vendorId } ?: return@let
                router.showVenueMenu(temporaryVenue, favourite)
            }
        }
    }
}
