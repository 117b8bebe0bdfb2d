/*
 * Drives the venues screen. On activation it attaches the nearby list, registers openVenue as the
 * list's pick callback, and subscribes to the list/map toggle clicks, loyalty, favourite venues
 * and user status, all into one CompositeDisposable that willResignActive disposes. The status
 * subscription caches the latest status, which the favourite toggle reads, and reloads favourite
 * orders, whose open and remove callbacks lead back into this class. The workflow methods turn a
 * venue load into a Step that completes on the router's first venue selection, and the inner
 * listeners pass child screens' picks to the router.
 */
package com.lanroren.android.root.loggedin.home.venues

import android.content.Context
import com.brivobex.data.ads.entity.PromotionEntity
import com.brivobex.data.menu.MenuRepository
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.orderparty.OrderPartyRepository
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.root.loggedin.favorites.favouriteorders.FavouriteOrdersCallback
import com.lanroren.android.root.loggedin.home.landingpage.LandingPageInteractor
import com.lanroren.android.root.loggedin.home.venues.map.VenueMapInteractor
import com.lanroren.android.root.loggedin.home.venues.nearbyvenues.NearbyVenuesPresenter
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuFragment
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.OrderPartyInteractor
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.uber.rib.workflow.core.ActionableItem
import com.uber.rib.workflow.core.Step
import common.AddDeliveryAddressView2
import config.ConfigStream
import favourites.FavouritesStream
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import login.LoginRequest
import login.LoginRequestStream
import loyalty.LoyaltyStream
import scheduler.SchedulerProvider
import timber.log.Timber
import userstatus.UserStatus
import userstatus.UserStatusStream
import javax.inject.Inject

/**
 * The venues screen of home: attaches the nearby venues list, switches between the list and the
 * map, feeds the list its loyalty, favourite venues and favourite orders, and opens the venue menu
 * of a venue picked in the list, the map, the landing page or a deep link.
 */
class VenuesInteractor : Interactor<VenuesInteractor.GroupOrderPresenter, VenuesRouter>(), VenuesWorkflow {

    /** The switch between the venue list (primary) and the map (secondary), and the group order dialogs. */
    interface GroupOrderPresenter : AddDeliveryAddressView2 {
        fun primaryTextClicks(): Observable<Unit>
        fun secondaryTextClicks(): Observable<Unit>
        fun showDialog(emoji: String, title: String, message: String, primary: String?, secondary: String?, primaryAction: () -> Unit)
    }

    /** Tells home whether the list or the map is shown, and whether the user has favourite orders. */
    interface ToggleListener {
        fun setListView(listEnabled: Boolean)
        fun setHasFavourites(hasFavourites: Boolean)
    }

    @Inject lateinit var presenter: GroupOrderPresenter
    @Inject lateinit var listener: ToggleListener
    @Inject lateinit var venueRepository: VenueRepository
    @Inject lateinit var orderPartyRepository: OrderPartyRepository
    /**
     * The list side of the screen: it gets openVenue as its pick callback and every favourite
     * venue list the stream emits.
     */
    @Inject lateinit var venuesListener: VenueInteractor
    @Inject lateinit var loyaltyListener: LoyaltyListener
    @Inject lateinit var venueLoyaltyStream: LoyaltyStream
    @Inject lateinit var userStatusStream: UserStatusStream
    @Inject lateinit var favouritesStream: FavouritesStream
    @Inject lateinit var menuRepository: MenuRepository
    @Inject lateinit var orderRepository: OrderRepository
    @Inject lateinit var favouriteOrdersListener: FavouriteOrdersCallback
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var groupOrderManager: OrderPartyInteractor
    @Inject lateinit var loginRequestStream: LoginRequestStream
    @Inject lateinit var configStream: ConfigStream
    @Inject lateinit var context: Context

    private val disposables = CompositeDisposable()
    /**
     * Last status seen on userStatusStream. It is null until the first emission, and the favourite
     * toggle treats null as not logged in.
     */
    private var userStatus: UserStatus? = null
    /**
     * Latest favourites from favouritesStream, used by the toggle to choose favourite or
     * unfavourite by id. It stays empty until the stream first emits, so a tap before then always
     * favourites.
     */
    private var favouriteVenues: List<VenueEntity> = emptyList()

    override fun didBecomeActive(savedInstanceState: Bundle?) {
        super.didBecomeActive(savedInstanceState)
        router.showNearbyVenues()
        venuesListener.onSetVenueSelectedListener(::openVenue)

        // Primary shows the list: it hides the map and tells home the list is on. Secondary does
        // the opposite. Neither checks the current mode, so a repeated click repeats the router
        // call.
        presenter.primaryTextClicks()
            .subscribe {
                router.hideMap()
                listener.setListView(true)
            }
            .addTo(disposables)
        presenter.secondaryTextClicks()
            .subscribe {
                router.showMap()
                listener.setListView(false)
            }
            .addTo(disposables)

        // Loyalty goes straight to the listener on whatever thread the stream emits on, because no
        // observeOn is applied here.
        venueLoyaltyStream.loyalties()
            .subscribe(loyaltyListener::onSetLoyalty)
            .addTo(disposables)
        // The list is cached before it is forwarded, so the toggle checks against the same list
        // the venue list shows.
        favouritesStream.favouriteVenues()
            .subscribe {
                favouriteVenues = it
                venuesListener.onSetFavoriteVenues(it)
            }
            .addTo(disposables)

        // Favourite orders are a logged-in user's; each status change reloads them.
        userStatusStream.observable()
            .doOnNext { userStatus = it }
            .filter { it is UserStatus.LoggedIn }
            .switchMapSingle { orderRepository.getFavouriteOrders().onErrorReturnItem(emptyList()) }
            .observeOn(schedulerProvider.ui())
            .subscribe({ orders ->
                favouriteOrdersListener.onSetFavouriteOrders(orders, ::openFavouriteOrder, ::removeFavouriteOrder)
                // Runs on the ui scheduler for each logged-in status. switchMapSingle drops a load
                // still running when a newer status arrives. A failed load arrives here as an
                // empty list, so home hears there are no favourites and the chain is not ended. A
                // logged-out status updates userStatus but reaches neither listener, so the last
                // list shown stays.
                listener.setHasFavourites(orders.isNotEmpty())
            }, Timber::d)
            .addTo(disposables)
    }

    override fun willResignActive() {
        super.willResignActive()
        // Disposes every subscription made here, including those added later by
        // removeFavouriteOrder, reloadFavouriteOrders and the favourite toggle.
        disposables.dispose()
    }

    private fun openVenue(venue: VenueEntity, promotions: List<PromotionEntity>) {
        // Promotions come with the list's pick and go on to the menu; the map and landing page
        // paths pass only the venue.
        router.showVenueMenu(venue, promotions = promotions)
    }

    private fun openFavouriteOrder(order: FavouriteOrderEntity) {
        // A favourite order carries only the venue id, so the menu gets a VenueEntity built from
        // order.venueId alone, together with the order.
        router.showVenueMenu(VenueEntity(id = order.venueId), favouriteOrderEntity = order)
    }

    private fun removeFavouriteOrder(order: FavouriteOrderEntity) {
        // The list reloads only after the unfavourite completes. A failure is logged and leaves
        // the shown list as it was.
        orderRepository.unfavouriteOrder(order.id)
            .subscribe(::reloadFavouriteOrders, Timber::d)
            .addTo(disposables)
    }

    private fun reloadFavouriteOrders() {
        // Unlike the status-driven load, a failure here is not turned into an empty list. It is
        // logged, and the favourites already shown stay.
        orderRepository.getFavouriteOrders()
            .observeOn(schedulerProvider.ui())
            .subscribe({ orders ->
                favouriteOrdersListener.onSetFavouriteOrders(orders, ::openFavouriteOrder, ::removeFavouriteOrder)
                listener.setHasFavourites(orders.isNotEmpty())
            }, Timber::d)
            .addTo(disposables)
    }

    /**
     * Follows a group order's invite link (the party workflow hands its id here): joins the order
     * party, keeps it as the user's group order and opens its venue's menu; the step gives on the
     * venue menu. A party that can't be joined is told in a dialog.
     */
    override fun attachVenue(venueId: String): Step<Step.NoValue, ActionableItem> =
        openVenueMenu(
            orderPartyRepository.joinOrderParty(venueId)
                .andThen(orderPartyRepository.getOrderParty(venueId))
                .observeOn(schedulerProvider.ui())
                .doOnError { presenter.showDialog("\uD83D\uDE15", "Group order", it.message.orEmpty(), "Okay", null) {} }
                .doOnSuccess(groupOrderManager::setGroupOrder)
                .flatMap { party -> venueRepository.getVenue(party.vendorId) }
        )

    /** Opens the menu of a venue link's venue once it is loaded; the step gives on the venue menu. */
    override fun attachVenueAt(venueId: Int, section: String?): Step<Step.NoValue, ActionableItem> =
        openVenueMenu(venueRepository.getVenue(venueId))

    /**
     * Once the venue arrives on the ui scheduler, the router opens its menu and the step waits on
     * the router's venue selection relay, casting its item to ActionableItem. Any error in the
     * load fails the step's Single. In attachVenue, the dialog's doOnError sits before the venue
     * fetch, so only join or party fetch failures show it.
     */
    private fun openVenueMenu(venueLoad: Single<VenueEntity>): Step<Step.NoValue, ActionableItem> = Step.from(
        venueLoad.observeOn(schedulerProvider.ui())
            .flatMap { venue ->
                router.showVenueMenu(venue)
                // Only the first selection after opening counts. If the relay completes with none,
                // firstOrError fails the step with NoSuchElementException.
                router.getVenueSelectionRelay().firstOrError()
            }
            .map { Step.Data.toActionableItem(it as ActionableItem) }
    )

    /** A landing page link's tag opens that landing page over the venues. */
    override fun notifyVenue(tag: String) {
        router.showLandingPage(tag)
    }

    /** Favouriting a venue needs a signed-in user; a guest is asked to log in first. */
    inner class NearbyVenuesListener : NearbyVenuesPresenter.VenueFavouriteListener {
        override fun onVenueFavourited(venueOnClick: VenueEntity) {
            // A guest only gets a login request, and this tap is dropped rather than kept for
            // after login.
            if (userStatus !is UserStatus.LoggedIn) {
                loginRequestStream.request(LoginRequest.LoginOnly("Log in to save your favourite places"))
                return
            }
            // Toggles by id: with cached favourites 3 and 7, tapping venue 7 unfavourites it and
            // tapping 5 favourites it. Either way the full list is then refetched and stored in
            // favouritesStream, whose emission updates favouriteVenues and the list through the
            // subscription made in didBecomeActive.
            val isFavourite = favouriteVenues.any { it.id == venueOnClick.id }
            (if (isFavourite) venueRepository.unfavouriteVenue(venueOnClick) else venueRepository.favouriteVenue(venueOnClick))
                .andThen(venueRepository.getFavoriteVenues())
                .observeOn(schedulerProvider.ui())
                .subscribe(favouritesStream::store, Timber::d)
                .addTo(disposables)
        }
    }

    inner class VenueMapListener : VenueMapInteractor.Listener {
        override fun onNavigateToVenueMenu(venueEntity: VenueEntity) {
            // Map picks open the menu with the venue only, the same as landing page picks.
            router.showVenueMenu(venueEntity)
        }
    }

    inner class LandingPageListener : LandingPageInteractor.Listener {
        override fun onVenueSelected(venue: VenueEntity) {
            router.showVenueMenu(venue)
        }

        override fun onClose() {
            router.hideLandingPage()
        }
    }

    /** The venue menu opened from the venues screen closes back onto it. */
    inner class VenueMenuListener : VenueMenuFragment.VenueMenuListener {
        override fun onBack(isFromActiveOrderButton: Boolean, order: GroupOrderEntity?) {
            // Both arguments are ignored, so every back closes the menu the same way, with
            // withBanner set.
            router.dismissVenueMenu(withBanner = true)
        }

        /**
         * Always false, so this listener never reports a back press as handled.
         */
        override fun handleBackPress(): Boolean = false

        override fun onFavouriteOrder(order: FavouriteOrderEntity) {
            // Refreshes the list after a favourite order is saved in the menu, so home's
            // hasFavourites flag follows it.
            reloadFavouriteOrders()
        }
    }
}
