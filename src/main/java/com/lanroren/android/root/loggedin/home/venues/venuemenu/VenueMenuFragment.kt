/*
 * Coordinates a venue's menu screen as a RIB interactor. On activation it subscribes to config,
 * Android events, group-order, user-status, loyalty and favourite streams, loads the menu,
 * promotions and loyalty promotions, and routes presenter click streams to router attachments or
 * listener callbacks. An injected active order, a favourite order or a cached order decides which
 * order screen is attached and what it shows: the favourite order is applied once the menu loads,
 * and the cached one after the user confirms. All subscriptions share one CompositeDisposable,
 * cleared in willResignActive. The inner listener classes take callbacks from the child order,
 * order-party and venue-info interactors and keep orderView, the attached order screen, in step.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import events.AndroidEvents
import events.AndroidEventsService
import androidevents.AndroidEventsView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.OrderScreen
import com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.GroupOrderManager
import com.lanroren.android.root.loggedin.home.venues.venuemenu.orderparty.OrderPartyInteractor
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoInteractor
import com.brivobex.authentication.model.ActivityResult
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.ads.AdsRepository
import com.brivobex.data.ads.entity.BrivoBexAdsEntity
import com.brivobex.data.ads.entity.PromotionEntity
import com.brivobex.data.loyalty.entity.LoyaltyEntity
import com.brivobex.data.venue.entity.LoyaltyPromotionEntity
import com.brivobex.data.menu.MenuRepository
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.MenuItem
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuListener as VenueMenuItem
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.menu.entity.snapDuplicates
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.order.model.ActiveOrder
import com.brivobex.data.order.model.FavouriteOrderEntity
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.order.model.mapToRefinedMenuItems
import com.brivobex.data.order.model.toOrderEntity
import com.brivobex.data.orderparty.model.GroupOrderEntity
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import config.ConfigStream
import favourites.FavouritesStream
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import links.openDeepLink
import util.openUrl
import login.LoginRequest
import login.LoginRequestStream
import loyalty.LoyaltyStream
import app.menu.order.MenuOrderSubject
import com.uber.rib.core.Interactor
import scheduler.SchedulerProvider
import timber.log.Timber
import tracking.SessionTracker
import userstatus.UserStatus
import userstatus.UserStatusStream
import app.format.BadgeType
import venuestatus.isRestaurantClosed

/**
 * Drives the venue menu screen: menu, cached and favourite orders, promotions, loyalty and group orders.
 */
class VenueMenuFragment : Interactor<VenueMenuFragment.VenueMenuPresenter, VenueMenuRouter>(), MenuViewContract,
    VenueMenuItem {

    @Inject
    lateinit var presenter: VenueMenuPresenter
    @Inject
    lateinit var venue: VenueEntity
    @Inject
    lateinit var androidEventsService: AndroidEventsService
    @Inject
    lateinit var listener: VenueMenuListener
    @Inject
    lateinit var menuRepository: MenuRepository
    @Inject
    lateinit var loginRequestStream: LoginRequestStream
    @Inject
    lateinit var userStatusStream: UserStatusStream
    @Inject
    lateinit var favouritesStream: FavouritesStream
    @Inject
    lateinit var schedulerProvider: SchedulerProvider
    @Inject
    lateinit var venueRepository: VenueRepository
    @Inject
    lateinit var orderRepository: OrderRepository
    @Inject
    lateinit var loyaltyStream: LoyaltyStream
    @Inject
    lateinit var configStream: ConfigStream
    /**
     * Receives the venue again after updateVenue replaces it with freshly fetched data.
     */
    @Inject
    lateinit var mutableVenueStream: VenueEntityRelay
    /**
     * Holds each loaded menu; loadMenu emits into it, and onItemSelected and loadCachedOrder wait
     * on it for the menu items.
     */
    @Inject
    lateinit var mutableMenuStream: MenuOrderSubject
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * When set, didBecomeActive skips the cached order, and each loadMenu call with
     * isFromNotification true opens this order on the order screen.
     */
    @Inject
    @JvmField
    var favouriteOrder: FavouriteOrderEntity? = null
    /**
     * Shown as given when non-empty; otherwise loadPromotions fetches ads and updatePromotions may
     * replace this list with the venue's own promotions.
     */
    @Inject
    lateinit var promotions: List<@JvmSuppressWildcards PromotionEntity>
    /**
     * Takes precedence over both the favourite and the cached order: when present, the order
     * screen is attached with it directly.
     */
    @Inject
    @JvmField
    var activeOrder: ActiveOrder? = null
    @Inject
    lateinit var groupOrderManager: GroupOrderManager
    @Inject
    lateinit var adsRepository: AdsRepository
    /**
     * Passed through unchanged to every router.attachOrder call that restores an order.
     */
    @Inject
    @Named("isFromActiveOrdersTab")
    @JvmField
    var fromActiveOrdersTab: Boolean = false

    /**
     * Assigned only in onUserStatusChanged, so reportError and createGroupOrder need the user
     * status stream to have emitted before they run; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userStatus: UserStatus

    /**
     * Set by OrderListener.onOrderScreenAttached and cleared by onOrderDetached; every use goes
     * through ?. so calls are no-ops while no order screen is attached.
     */
    private var orderView: OrderScreen? = null

    private val disposables = CompositeDisposable()

    /**
     * Records a group-order request made as a guest, so onUserStatusChanged can finish it after
     * login.
     */
    private var createOrderPartyAfterLogin: Boolean = false

    /**
     * Starts true and follows the config stream; it gates both the create-group-order control and
     * the order-party display in updateOrderParty.
     */
    private var orderPartyEnabled: Boolean = true

    /**
     * Gives the presenter the first chance to handle back; only if it declines does the parent get
     * onBack. Returning true marks the event as consumed either way.
     */
    private val activityResultListener = object : AndroidEvents.AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            if (presenter.handleBackPress().not()) {
                listener.onBack()
            }
            return true
        }

    }

    override fun didBecomeActive(savedState: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(savedState)
        // The group order is read once here; the group order click handler below passes the
        // clicked one.
        val group = groupOrderManager.groupOrder
        // When config turns order party off, the order-party display is hidden at once instead of
        // waiting for the next group-order change.
        configStream.orderParty()
                .subscribe {
                    orderPartyEnabled = it.isEnabled
                    if (!orderPartyEnabled) {
                        updateOrderParty(false)
                    }
                }
                .also { disposables.add(it) }
        // The listener added here is removed in willResignActive, so back presses reach this
        // interactor only while it is active.
        androidEventsService.apply {
            addListener(activityResultListener)
            activityResults()
                .compose(schedulerProvider.applySchedulers())
                .subscribe { handleActivityResult(it) }.also { disposables.add(it) }
        }

        // Precedence for the opening order: an active order attaches the order screen with it,
        // unless the venue is closed, which shows the closed dialog instead. Without an active
        // order, the cached order is loaded only when there is no favourite order, because
        // loadMenu opens the favourite order.
        activeOrder?.let {
            if (isRestaurantClosed(venue))
                presenter.showVenueClosed(venue, BadgeType.DIALOG)
            else
                router.attachOrder(venue, activeOrder = it, fromActiveOrdersTab = fromActiveOrdersTab)
        } ?: run {
            if (favouriteOrder == null) {
                loadCachedOrder()
            }
        }
        // Reflects whether a group order already existed when the screen became active.
        updateOrderParty(group != null, canInviteIfEmpty = true)

        // Each group-order emission attaches the order screen for an open venue and shows the
        // order party only if that group order is active; a null value counts as inactive.
        groupOrderManager.subscribeGroupOrder {
            if (isRestaurantClosed(venue)) {
                presenter.showVenueClosed(venue, BadgeType.DIALOG)
            } else {
                router.attachOrder(venue)
                updateOrderParty((it.value as GroupOrderEntity?)?.active ?: false)
            }
        }.also { disposables.add(it) }

        loadPromotions()

        // Called with the default isFromNotification of true, so the first menu load also applies
        // a favourite order if one was injected.
        loadMenu()

        // Each emission updates userStatus and the logged-in state, and may finish a group order
        // requested before login.
        userStatusStream.observable()
            .subscribe { onUserStatusChanged(it!!) }.also { disposables.add(it) }

        loyaltyStream.loyalties()
            .subscribe { updateLoyalty(it!!) }.also { disposables.add(it) }

        // The favourite flag is true when this venue's id appears among the favourite venues' ids.
        favouritesStream.favouriteVenues()
            .map { venues -> venues.map { it.id }.contains(venue.id) }
            .subscribe { presenter.showFavorited(it) }
            .also { disposables.add(it) }

        presenter.showVenue(venue)
        SessionTracker.onVenueMenuOpened()

        // Loyalty indicators are fetched here only when the venue already lists loyalty
        // promotions; updateVenue fetches them again regardless.
        if (venue.loyaltyPromotions.isNullOrEmpty().not()) {
            loadLoyaltyPromotions()
        }

        // A venue missing its name, images or service types is fetched again by id and replaces
        // the current one. A failed fetch is only logged and the existing venue stays.
        if (isVenueCorrupt()) {
            venueRepository.getVenue(venue.id)
                .compose(schedulerProvider.applySchedulers())
                .doOnSuccess { updateVenue(it) }
                .subscribe({ }, {
                    Timber.d(it)
                })
                .also { disposables.add(it) }
        }

        presenter.apply {
            backClicks().subscribe { listener.onBack() }.also { disposables.add(it) }
            menuItemClicks().subscribe { onMenuItemClicked(it!!) }.also { disposables.add(it) }
            shareClicks().subscribe { shareVenue(venue) }.also { disposables.add(it) }
            favouriteClicks().map { venue }.subscribe(favouritesStream::favouriteVenue).also { disposables.add(it) }
            promotionsClicks().subscribe { openPromotions(promotions) }.also { disposables.add(it) }
            // A missing dine-in number becomes an empty string. It goes to both the order screen,
            // if one is attached now, and the presenter; onOrderScreenAttached repeats this for
            // screens attached later.
            val dineInNumber = venue.dineInNumber ?: ""
            orderView?.setDineInNumber(dineInNumber)
            setDineInNumber(dineInNumber)
            reportErrorClicks().subscribe { reportError() }.also { disposables.add(it) }
            venueInfoClicks().subscribe { router.attachVenueInfo(venue) }.also { disposables.add(it) }
            createGroupOrderClicks().subscribe { createGroupOrder() }.also { disposables.add(it) }
            // The clicked group order is handed to the parent with the back callback.
            groupOrderClicks().subscribe { listener.onBack(order = it) }.also { disposables.add(it) }
            // Reviewing the order needs an attached order screen; with none attached the click
            // does nothing for an open venue.
            viewOrderClicks().subscribe {
                if (isRestaurantClosed(venue)) {
                    showVenueClosed(venue, BadgeType.DIALOG)
                } else {
                    orderView?.reviewOrder(null)
                }
            }.also { disposables.add(it) }
        }

    }

    /**
     * clear() disposes every subscription but keeps the composite usable, so the next
     * didBecomeActive can add to it again.
     */
    override fun willResignActive() {
        super.willResignActive()
        disposables.clear()
        androidEventsService.removeListener(activityResultListener)
    }

    override fun onSearchOpened() {
        presenter.showSearch(canSeeProgressBarInSearchTop = true)
    }

    override fun selectTab(last7Days: Int) {
        presenter.selectTab(last7Days)
    }

    /** A deep link's item: once the menu is loaded, the item with that id opens as a tap on it does. */
    override fun onItemSelected(itemId: Int) {
        // Only the first menu emission is used. An id with no match in the flattened items does
        // nothing, and if no menu ever arrives the subscription just waits until willResignActive
        // clears it.
        mutableMenuStream.observable().take(1)
            .map { menu -> menu.flattenIntoMenuItems().filter { it.id == itemId } }
            .subscribe { items -> items.firstOrNull()?.let { onMenuItemClicked(it) } }
            .also { disposables.add(it) }
    }

    /** A deep link that closes the venue menu leaves it as the back button does. */
    override fun onBackPressed() {
        listener.onBack()
    }

    /**
     * The tap is logged before the closed check, so taps on a closed venue are still recorded.
     */
    private fun onMenuItemClicked(item: MenuItem) {
        logMenuItemTapped(item)
        if (isRestaurantClosed(venue)) {
            presenter.showVenueClosed(venue, BadgeType.DIALOG)
        } else {
            router.attachOrder(venue)
            orderView?.showMenuItem(item)
        }
    }

    /**
     * Logs two events per tap: a custom one with the item name, and a view_item event that sends
     * the venue id as the item's location.
     */
    private fun logMenuItemTapped(item: MenuItem) {
        //FirebaseAnalytics event for when a user clicks a menu item
        Bundle().apply {
            putString("venue_id", venue.id.toString())
            putString("item_id", item.id.toString())
            putString("item_name", item.name)
            firebaseAnalytics.logEvent("tap_menu_item", this)
        }

        Bundle().apply {
            putString("item_id", item.id.toString())
            putString("item_location_id", venue.id.toString())
            firebaseAnalytics.logEvent("view_item", this)
        }
    }

    /**
     * Guests and users without an email get an empty email field, and a venue with no name gets an
     * empty name field.
     */
    private fun reportError() {
        val email = (userStatus as? UserStatus.LoggedIn)?.user?.email ?: ""

        val supportLink = "https://support.example/forms/report_error?Name_of_venue=${venue.name ?: ""}&Email_address=${email}"
        context.openUrl(supportLink)
    }

    /**
     * Guests are sent to login first; the closed check and group-order creation run later, from
     * onUserStatusChanged.
     */
    private fun createGroupOrder() {
        if (userStatus is UserStatus.GuestState) {
            // The group order is created once the login succeeds.
            createOrderPartyAfterLogin = true
            loginRequestStream.request(LoginRequest.LoginOnly(""))
            return
        }
        if (isRestaurantClosed(venue)) {
            presenter.showVenueClosed(venue, BadgeType.DIALOG)
        } else {
            val group = groupOrderManager.groupOrder
            // A group order already running at another venue is not replaced. The user is offered
            // that order, and the click opens it through a deep link built from its id. With no
            // group order, or one for this venue, the order-party screen is attached.
            if (group != null && group.vendorId != venue.id) {
                presenter.showOtherGroupOrder(group.vendorName ?: "") {
                    Uri.parse("btq://party-order/${group.id}")
                            .also {
                                openDeepLink(it, context)
                            }
                }
            } else {
                router.attachOrderParty(venue)
            }
        }
    }

    /**
     * The pending flag is checked against the new status before userStatus is reassigned. It is
     * consumed only by a LoggedIn status, so a login that fails keeps it set.
     */
    private fun onUserStatusChanged(it: UserStatus) {
        if (createOrderPartyAfterLogin && it is UserStatus.LoggedIn) {
            createOrderPartyAfterLogin = false
            if (isRestaurantClosed(venue)) {
                presenter.showVenueClosed(venue, BadgeType.DIALOG)
            } else {
                router.attachOrderParty(venue)
            }
        }
        userStatus = it
        presenter.setLoggedIn(userStatus is UserStatus.LoggedIn)
    }

    /**
     * Prefers the user's loyalty entry for this venue. Without one, it falls back to the venue's
     * first loyalty promotion converted to a LoyaltyEntity, and passes null when neither exists.
     */
    private fun updateLoyalty(it: List<LoyaltyEntity>) {
        presenter.showLoyalty(it.firstOrNull {
            it.venueId == venue.id
        } ?: venue.loyaltyPromotions?.firstOrNull()?.toLoyaltyEntity())
    }

    private fun loadLoyaltyPromotions() {
        venueRepository
                .getLoyaltyPromotions(venue.id)
                .compose(schedulerProvider.applySchedulers())
                .subscribe(
                        { presenter.showLoyaltyIndicators(it) },
                        { Timber.d(it) }

                )
                .also { disposables.add(it) }
    }

    /**
     * Each successful load publishes the menu and shows it. With a favourite order and
     * isFromNotification true, the favourite is matched against the flattened items: unavailable
     * items are reported, and the order screen is attached with the converted order.
     * setLoaded(true) runs even when the venue is closed, and each such reload opens the favourite
     * order again.
     */
    private fun loadMenu(isFromNotification: Boolean = true) {
        menuRepository.getMenu(venue.id)
            .compose(schedulerProvider.applySchedulers())
            .subscribe(
                {
                    mutableMenuStream.emit(it)
                    presenter.showMenu(it)
                    if (favouriteOrder != null && isFromNotification) {
                        val menuItems = it.flattenIntoMenuItems()
                        reportUnavailableItems(
                            favouriteOrder!!.items.mapToRefinedMenuItems(menuItems).snapDuplicates(),
                            menuItems
                        )
                        val order = favouriteOrder!!.toOrderEntity(menuItems)
                        if (isRestaurantClosed(venue)) {
                            presenter.showVenueClosed(venue, BadgeType.DIALOG)
                        } else {
                            router.attachOrder(venue, order = order, fromFavourite = true, fromActiveOrdersTab = fromActiveOrdersTab)
                            orderView?.showOrder(order)
                        }
                        presenter.setLoaded(true)
                    }
                },
                {
                    Timber.d(it)
                }
            )
            .also { disposables.add(it) }
    }

    /**
     * Merges the fetched venue with local values. The old distance is kept when the fetched one is
     * null, so a stored 1.2 with a null fetched value stays 1.2. The local dine-in number always
     * replaces the fetched one.
     */
    private fun updateVenue(updated: VenueEntity) {
        venue = updated.copy(
            location = updated.location.copy(
                distance = updated.location.distance ?: venue.location.distance
            ),
            dineInNumber = venue.dineInNumber
        )
        mutableVenueStream.publish(venue)
        presenter.showVenue(venue)
        loadLoyaltyPromotions()
    }

    /**
     * The logo counts as missing when it is blank, while the other fields count only when null or
     * empty, so a logo of spaces triggers a refetch but a name of spaces does not.
     */
    private fun isVenueCorrupt(): Boolean =
        venue.name.isNullOrEmpty()
                || venue.logoImage.isNullOrBlank()
                || venue.coverImage.isNullOrEmpty()
                || venue.serviceTypes.isNullOrEmpty()

    /**
     * Invitation is allowed when there is no group order, or the group order belongs to another
     * venue, and config has order party enabled. A group order for venue 7 viewed on venue 7
     * therefore gives false. The order party is shown only when both inOrderParty and the config
     * flag are true.
     */
    private fun updateOrderParty(inOrderParty: Boolean, canInviteIfEmpty: Boolean = true) {
        groupOrderManager.groupOrder.also {
            val canInvite = (it == null || venue.id != it.vendorId) && orderPartyEnabled
            presenter.toggleCreateGroupOrder(canInvite, canInviteIfEmpty)
            orderView?.showOrderParty(inOrderParty && orderPartyEnabled)
        }
    }

    /**
     * The vendor name comes from the group order when there is one, else from the venue. The
     * chooser is started with request code 101, which handleActivityResult matches.
     */
    private fun inviteFriends() {
        val group = groupOrderManager.groupOrder
        val vendorName = group?.vendorName ?: venue.name
        val text = "Join my Orderly order from $vendorName! \n${group?.inviteLink}"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
        androidEventsService.startActivityForResult(Intent.createChooser(sharingIntent, "Invite friends"), 101)
    }

    /**
     * Any result for the invite chooser, whatever its result code, turns the order-party display
     * on; other request codes are ignored.
     */
    private fun handleActivityResult(it: ActivityResult) {
        when (it.requestCode) {
            // Request code of the invite chooser started by inviteFriends().
            101 -> {
                updateOrderParty(true, true)
            }
        }
    }

    /**
     * Restores the cached order of the venue once the menu items are known.
     */
    private fun loadCachedOrder() {
        // The menu items come from the first menu emission. If none arrives within 3 seconds, or
        // flattening fails, the list is empty. cache() lets the subscription below and the restore
        // chain share one upstream subscription and one result.
        val menuItems = mutableMenuStream.observable()
                .map { menu ->
                    // A menu that can't be flattened counts as empty.
                    try {
                        menu.flattenIntoMenuItems()
                    } catch (e: Exception) {
                        Timber.d(e)
                        emptyList<MenuItem>()
                    }
                }
                .take(1)
                .timeout(3, TimeUnit.SECONDS, Observable.just(emptyList()))
                .cache()
        // Subscribing right away starts the 3-second wait now rather than after the cached order
        // and the user's answer arrive, and fills the cache for the later take(1).
        menuItems
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { Timber.d(it) })
                .also { disposables.add(it) }


        // Chain: read the cached order, ask whether to restore it, mark loading done, clear the
        // cache if declined, then pair the answer with the menu items and restore. Any error along
        // the way, including none of these steps emitting, is logged and still marks loading done.
        // A declined order still reaches restoreOrder, which attaches the order screen without
        // showing the order.
        orderRepository.getCached(venue)
                .compose(schedulerProvider.applySchedulers())
                .flatMap { confirmRestore(it) }
                .doOnSuccess { presenter.setLoaded(true) }
                .flatMap { clearCacheIfDeclined(it) }
                .observeOn(schedulerProvider.ui())
                .flatMap { confirmation ->
                    menuItems.take(1).singleOrError().map { Triple(confirmation.isConfirmed, confirmation.order, it) }
                }
                .subscribe(
                        { (isConfirmed, order, items) -> restoreOrder(isConfirmed, order, items) },
                        {
                            Timber.d(it)
                            presenter.setLoaded(true)
                        }
                )
                .also { disposables.add(it) }
    }

    /**
     * Bridges the presenter's callback into a Single. An order with null or empty items is treated
     * as declined without asking, which leads clearCacheIfDeclined to clear the cache.
     */
    private fun confirmRestore(order: OrderEntity): Single<OrderConfirmation> =
            when {
                order.menuItems.isNullOrEmpty().not() -> Single.create { emitter ->
                    presenter.askToRestoreOrder { available: Boolean ->
                        emitter.onSuccess(OrderConfirmation(available, order))
                    }
                }
                else ->
                    Single.just(
                            OrderConfirmation(
                                    false,
                                    order
                            )
                    )
            }

    /**
     * A declined confirmation is passed on only after the cache clear completes on the io
     * scheduler; if the clear fails, the chain errors.
     */
    private fun clearCacheIfDeclined(confirmation: OrderConfirmation): Single<OrderConfirmation> =
            when (confirmation.isConfirmed) {
                true -> Single.just(confirmation)
                else -> orderRepository
                        .clearCache(venue)
                        .andThen(Single.just(confirmation))
                        .subscribeOn(Schedulers.io())
            }

    /**
     * Show ads categories and update promotions
     */
    private fun loadPromotions() {
        // Injected promotions are shown without a network call; only an empty list triggers the
        // ads fetch.
        if (promotions.isNotEmpty()) presenter.showPromotions(promotions)
        else adsRepository.getAds()
                .compose(schedulerProvider.applySchedulers())
                .subscribe(
                        { updatePromotions(it) },
                        { Timber.d(it) }
                )
                .also { disposables.add(it) }
    }

    /**
     * Only ads carrying promotions are considered. The first one whose venue is this venue
     * replaces promotions and shows them; with no match, the current promotions stay.
     */
    private fun updatePromotions(ads: BrivoBexAdsEntity) {
        val adsWithPromotions = ads.homeAds.ads
                .filter { it.promotions.isNullOrEmpty().not() }
        if (adsWithPromotions.isNotEmpty()) {
            adsWithPromotions.firstOrNull {
                it.venue?.id == venue.id
            }?.promotions?.let {
                promotions = it
                presenter.showPromotions(promotions)
            }
            adsWithPromotions.filter { it.venue != null }.associate {
                it.venue!!.id to it.copy(
                        venue = it.venue!!.copy(
                                coverImage = it.source
                        )
                )
            }
        }
    }

    /**
     * fromCache carries the user's restore answer. A closed venue only shows the dialog and
     * attaches nothing. An empty offer list, from a timeout or a failed flatten, keeps the order
     * unfiltered and skips the report. For example, with three items and one unavailable, that one
     * is reported and the remaining two are shown. The order screen is attached either way, but
     * the order is shown only when it was confirmed and still has items.
     */
    private fun restoreOrder(
            fromCache: Boolean,
            order: OrderEntity,
            offers: List<MenuItem>
    ) {
        if (isRestaurantClosed(venue)) {
            presenter.showVenueClosed(venue, BadgeType.DIALOG)
            return
        }
        if (offers.isNotEmpty() && order.areAllItemsAvailable(offers).not())
            reportUnavailableItems(order.menuItems, offers)

        val availableOrder = when {
            offers.isNotEmpty() -> order.copy(
                    menuItems = order.menuItems.filter {
                        it.item.isItemAvailable(offers)
                    }
            )
            else -> order
        }

        router.attachOrder(venue, fromActiveOrdersTab = fromActiveOrdersTab)
        if (fromCache && availableOrder.menuItems.isNotEmpty())
            orderView?.showOrder(availableOrder)
    }

    /**
     * Collects names to report. First it adds order items not available in the offers. Then, for
     * each favourite-order item, it finds the matching menu item by id or case-insensitive name.
     * An unmatched item adds its name, and its options are checked against the distinct options of
     * all menu items.
     */
    private fun reportUnavailableItems(
            menuItems: List<RefinedMenuItem>,
            offers: List<MenuItem>
    ) {
        val notAvailable = mutableListOf<String>().apply {
            if (menuItems.isNotEmpty() && offers.isNotEmpty())
                menuItems.forEach {
                    if (it.item.isItemAvailable(offers).not()) {
                        add(it.item.name)
                    }
                }
            favouriteOrder?.items?.forEach { item ->
                val menuItem = menuItems.firstOrNull {
                    it.item.id == item.id || it.item.name.equals(item.name, ignoreCase = true)
                }
                // Favourite items missing from the menu are checked against the options of the whole menu.
                val options = if (menuItem == null) {
                    add(item.name ?: "")
                    menuItems.flatMap { it.item.options }.distinctBy { it.id }
                } else {
                    menuItem.item.options
                }
                val optionIds = options.map { it.id }.toSet()
                val optionNames = options.map { it.name.lowercase() }.toSet()
                // An option counts as missing only when its id, its lowercase name and every
                // substring match fail. For example, a favourite option named Oat matches a menu
                // option named oat milk and is not missing.
                val missingOptions = item.options?.filter {
                    val id = it.id
                    val name = it.name?.lowercase() ?: ""
                    optionIds.contains(id).not() && optionNames.contains(name).not() && optionNames.none { optionName ->
                        optionName.contains(name, ignoreCase = true)
                    }
                } ?: emptyList()
                // A missing option with a non-blank group is reported as group and name, so group
                // Milk with option Soy becomes Milk (Soy).
                missingOptions.forEach {
                    val group = it.group?.trim() ?: ""
                    var name = it.name ?: ""
                    if (group.isNotEmpty()) {
                        name = "$group ($name)"
                    }
                    add(name)
                }
            }
        }

        // Duplicates are removed before showing; an empty list shows nothing.
        if (notAvailable.isEmpty())
            return
        else presenter.showUnavailableItems(notAvailable.distinct())
    }

    /**
     * Callbacks to the parent: leaving the venue menu, optionally with a group order, asking
     * whether the parent handles back, and opening a favourite order.
     */
    interface VenueMenuListener {
        fun onBack(
                isFromActiveOrderButton: Boolean = true,
                order: GroupOrderEntity? = null
        )

        fun handleBackPress(): Boolean

        fun onFavouriteOrder(order: FavouriteOrderEntity)

    }

    companion object

    /**
     * Pairs the user's restore answer with the cached order so both pass through the restore chain
     * together.
     */
    private data class OrderConfirmation(
            val isConfirmed: Boolean,
            val order: OrderEntity
    )

    /**
     * Receives callbacks from the attached order screen's interactor.
     */
    inner class OrderListener : OrderInteractor.OrderInteractorListener {
        /**
         * Closing the order first lets the parent handle back; otherwise it leaves with
         * isFromActiveOrderButton false.
         */
        override fun onCloseOrder(): Boolean {
            if (!listener.handleBackPress()) {
                listener.onBack(false)
            }
            return true
        }

        override fun onOrderDetached() {
            orderView = null
        }

        /**
         * With a group order in progress this opens the invite share sheet. Otherwise it starts a
         * group order, unless the venue is closed.
         */
        override fun onBackToMenu() {
            if (groupOrderManager.groupOrder != null) {
                inviteFriends()
                return
            }
            if (isRestaurantClosed(venue)) {
                presenter.showVenueClosed(venue, BadgeType.DIALOG)
                return
            }
            router.attachOrderParty(venue)
        }

        /**
         * Hides the order party, and passes false for canInviteIfEmpty to the create-group-order
         * toggle.
         */
        override fun onReviewOrderClosed() {
            updateOrderParty(false, false)
        }

        /**
         * Keeps the screen reference for later calls and gives it the current dine-in number, as
         * didBecomeActive does for a screen already attached.
         */
        override fun onOrderScreenAttached(delegate: OrderScreen) {
            orderView = delegate
            delegate.setDineInNumber(venue.dineInNumber ?: "")
        }

        /**
         * A favourite order goes to the parent's favourite handler instead of the plain back
         * callback.
         */
        override fun onBack(favouriteOrder: FavouriteOrderEntity?) {
            if (favouriteOrder != null) {
                listener.onFavouriteOrder(favouriteOrder)
                return
            }
            listener.onBack()
        }

        /**
         * An emptied order screen is detached only outside a group order, so a group order keeps
         * its screen even with zero items.
         */
        override fun onItemCountChanged(count: Int) {
            if (count == 0 && groupOrderManager.groupOrder == null) {
                router.detachOrder()
            }
        }

        override fun onItemAdded() {
            presenter.onOrderExpanded()
        }

        /**
         * Reloads the menu; the flag decides whether the favourite order is opened again.
         */
        override fun onOrderingAvailabilityChanged(isFromNotification: Boolean) {
            loadMenu(isFromNotification)
        }
    }

    inner class OrderPartyListener : OrderPartyInteractor.Listener {
        override fun onClose() {
            router.detachOrderParty()
        }
    }

    inner class VenueInfoListener : VenueInfoInteractor.Listener {
        override fun onBack() {
            router.detachVenueInfo()
        }
    }

    /**
     * The click streams are subscribed in didBecomeActive, and askToRestoreOrder's callback is
     * turned into a Single by confirmRestore.
     */
    interface VenueMenuPresenter : AndroidEventsView {
        fun selectTab(last7Days: Int)
        fun shareVenue(venue: VenueEntity)
        fun showSearch(canSeeProgressBarInSearchTop: Boolean)
        fun setLoggedIn(status: Boolean)
        fun showPromotions(offers: List<PromotionEntity>)
        fun openPromotions(offers: List<PromotionEntity>)
        fun onOrderExpanded()
        fun backClicks(): Observable<Unit>
        fun showVenue(venue: VenueEntity)
        fun showLoyalty(loyaltyProgram: LoyaltyEntity?)
        fun showUnavailableItems(items: List<String>)
        fun showMenu(menu: MenuEntity)
        fun reportErrorClicks(): Observable<Unit>
        fun venueInfoClicks(): Observable<Unit>
        fun promotionsClicks(): Observable<Unit>
        fun setLoaded(shouldRefreshBadge: Boolean)
        fun setDineInNumber(number: String)
        fun toggleCreateGroupOrder(canInvite: Boolean, canInviteIfEmpty: Boolean = false)
        fun groupOrderClicks(): Observable<GroupOrderEntity>
        fun createGroupOrderClicks(): Observable<Unit>
        fun viewOrderClicks(): Observable<Unit>
        fun handleBackPress(): Boolean
        fun showFavorited(canSeeActiveOrder: Boolean)
        fun favouriteClicks(): Observable<Unit>
        fun showOtherGroupOrder(requiredOrder: String, onClick: () -> Unit)
        fun shareClicks(): Observable<Unit>
        fun menuItemClicks(): Observable<MenuItem>
        fun showLoyaltyIndicators(loyaltyProgram: List<LoyaltyPromotionEntity>)
        fun askToRestoreOrder(callback: (Boolean) -> Unit)
        fun showVenueClosed(venue: VenueEntity, strategy: BadgeType)
    }
}
