/*
 * Drives the logged-in home screen. When it becomes active, it wires presenter events,
 * repositories and shared streams into view updates, router navigation and analytics events, and
 * it tears all of that down when it resigns. Repository data is republished through shared streams
 * (cuisines, trends, user location) that router-attached children can read, while user status and
 * popup ads are cached in fields for later handlers. Location availability combines permission
 * with the system setting and is published through locationSettingsStream, which drives the
 * refresh control and settings requests. The settings screen's result loops back to recheck it,
 * and three workflow steps each resolve once the router reports a child attached.
 */
package com.lanroren.android.root.loggedin.home

import com.brivobex.authentication.model.ActivityResult
import ads.AdsStream
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.lanroren.android.root.loggedin.home.locationselector.LocationSelectorFragment
import com.lanroren.android.root.loggedin.home.search.SearchFragment
import com.lanroren.android.root.loggedin.home.venues.VenuesInteractor
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.ads.AdsRepository
import com.brivobex.data.ads.entity.AdGroupEntity
import com.brivobex.data.ads.entity.PopUpAdItem
import com.brivobex.data.cuisine.CuisineRepository
import com.brivobex.data.location.LocationRepository
import com.brivobex.data.location.LocationUpdate
import com.brivobex.data.location.UserLocationStream
import com.brivobex.data.order.OrderRepository
import com.brivobex.data.trend.TrendRepository
import com.brivobex.data.trend.entity.TrendEntity
import com.brivobex.data.user.UserRepository
import com.brivobex.data.venue.VenueRepository
import com.uber.rib.workflow.core.Step
import common.AddDeliveryAddressView2
import events.AndroidEventsService
import cuisine.MutableCuisineStream
import app.state2.ViewStateHolder
import userstatus.UserStatus
import userstatus.UserStatusStream
import app.rx.relay.RelaySource
import refresh.MutableRefreshStream
import trendstate.TrendState
import io.reactivex.rxkotlin.addTo
import scheduler.SchedulerProvider
import timber.log.Timber
import app.state.StateRelay
import util.getDeviceBundle
import util.getUserIdFromState
import util.isLocationEnabled
import extensions.openUri
import util.openUrl
import javax.inject.Inject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import com.uber.rib.core.Interactor
import com.uber.rib.core.lifecycle.InteractorEvent

/**
 * Implements RefreshDoneListener so a finished refresh can be reported back, and HomeContract for
 * the workflow steps and the popup lookup in showMessage.
 */
class HomeInteractor :
    Interactor<HomeInteractor.HomePresenter, HomeRouter>(),
    RefreshDoneListener,
    HomeContract {
    @Inject
    lateinit var venueRepository: VenueRepository

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var adsStream: AdsStream

    @Inject
    lateinit var adsRepository: AdsRepository

    /**
     * Latest status from userStatusStream, null until its first emission; the refresh, ads-tap and
     * favourites handlers read it to choose logged-in behaviour.
     */
    private var userStatus: UserStatus? = null
    /**
     * Popup group cached from adsStream or, when an emission lacks one, from adsRepository;
     * showMessage searches it, and a non-null value stops loadPopupAds from fetching again.
     */
    private var popupAds: AdGroupEntity? = null

    /**
     * Observable-returning methods are streams of user actions subscribed in didBecomeActive; the
     * rest are view updates pushed by the interactor.
     */
    interface HomePresenter : AddDeliveryAddressView2 {
        fun showCurrentLocation(location: LocationUpdate.Location)
        fun setOffline(offline: Boolean)
        fun setEmailVerificationNeeded(needed: Boolean)
        fun setSearchActive(active: Boolean)
        fun setRefreshEnabled(enabled: Boolean)

        fun refresh(): Observable<Unit>

        fun getLocationPermissionChanges(): Observable<Unit>

        fun getLocationChanges(): Observable<String>

        fun getTrendsChanges(): Observable<Unit>

        fun getMinimizedOrderChanges(): Observable<Unit>

        fun getAdsChanges(): Observable<Unit>

        fun toggleHeader(visible: Boolean)

        fun trend(): Observable<TrendEntity>

        fun showConfirmationSent()

        fun onPresenterAttached()

        fun setLoading(isLoading: Boolean)

        fun showPopUpAd(popUpAd: PopUpAdItem)
    }

    /**
     * Used here only to report that the confirmation email was sent.
     */
    interface HomeListener {
        fun displayMessage(message: String)
    }

    @Inject
    lateinit var presenter: HomePresenter

    @Inject
    lateinit var listener: HomeListener

    @Inject
    lateinit var trendRepository: TrendRepository

    @Inject
    lateinit var cuisineRepository: CuisineRepository

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var androidEventsService: AndroidEventsService

    @Inject
    lateinit var userLocationStream: UserLocationStream

    @Inject
    lateinit var mutableRefreshStream: MutableRefreshStream

    @Inject
    lateinit var orderStatusStream: RelaySource

    @Inject
    lateinit var mutableCuisineStream: MutableCuisineStream

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var headerVisibilityStream: ViewStateHolder

    @Inject
    lateinit var locationSettingsStream: HomeEventRelay

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject
    lateinit var userStatusStream: UserStatusStream

    @Inject
    lateinit var refreshUserStream: StateRelay

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var trendState: TrendState

    /**
     * Holds every subscription made while active; disposed in willResignActive.
     */
    private val disposables = CompositeDisposable()

    /**
     * Network callbacks arrive off the main thread; this handler posts their view work back to it,
     * and its queue is cleared on resign.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Kept so willResignActive can unregister the same callback instance; null when none is
     * registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Finishes with the first search attachment; doOnSubscribe opens search only once firstOrError
     * is already listening, so the attach event cannot be missed. If searchAttached completes
     * without emitting, the step fails.
     */
    override fun observeVenueState(): Step<*, *> =
        Step.from(
            router
                .searchAttached()
                .firstOrError()
                .doOnSubscribe { router.openSearch() }
                .map { Step.Data.toActionableItem(it) },
        )

    /**
     * Completes on the first minimized-order-status attachment, which didBecomeActive triggers
     * through attachMinimizedOrderStatus; nothing here opens it.
     */
    override fun observeAddressState(): Step<*, *> =
        Step.from(
            router
                .minimizedOrderStatusAttached()
                .firstOrError()
                .map { Step.Data.toActionableItem(it) },
        )

    /**
     * Same pattern keyed on venuesAttached; the venues child is attached in didBecomeActive.
     */
    override fun observeSearchState(): Step<*, *> =
        Step.from(
            router
                .venuesAttached()
                .firstOrError()
                .map { Step.Data.toActionableItem(it) },
        )

    override fun didBecomeActive(view: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(view)

        // Starts tracking default-network changes; regaining a network also triggers a shared
        // refresh.
        registerNetworkCallback(context)

        // Initial check; it is repeated when the location settings screen returns a result.
        observeLocationPermission()

        androidEventsService
            .activityResults()
            .subscribe { result -> handleActivityResult(result) }
            .addTo(disposables)

        // Uses only the first stored location, and an empty list falls back to a zero-coordinate
        // location. Only a named location is pushed to userLocationStream, while the analytics
        // event records either its name or the fixed label.
        locationRepository
            .getLocations()
            .compose(schedulerProvider.applySchedulers())
            .map { it.firstOrNull() ?: LocationUpdate.Location(0.0, 0.0) }
            .subscribe({ short ->
                val locationName =
                    if (short.name != null) {
                        userLocationStream.setLocation(short)
                        short.name
                    } else {
                        "Current Location"
                    }

                val bundle =
                    Bundle().apply {
                        putString("location", locationName)
                    }

                firebaseAnalytics.logEvent("load_location", bundle)
            }, {
                Timber.d(it)
            })
            .addTo(disposables)

        // Subscribed purely for side effects: each status is cached and decides the
        // email-verification banner, e.g. LoggedIn with isEmailVerified false shows it and any
        // other status hides it. The filtered, mapped and merged values are discarded by the empty
        // subscribe.
        userStatusStream
            .observable()
            .doOnNext { status ->
                userStatus = status

                val showBanner =
                    when (status) {
                        is UserStatus.LoggedIn -> !status.user.isEmailVerified
                        else -> false
                    }

                presenter.setEmailVerificationNeeded(showBanner)
            }
            .doOnError {
                Timber.d(it)
            }
            .filter { it is UserStatus.LoggedIn }
            .map { }
            .mergeWith(presenter.refresh())
            .subscribe()
            .addTo(disposables)

        headerVisibilityStream
            .getState()
            .subscribe {
                presenter.toggleHeader(it)
            }
            .addTo(disposables)

        // Cuisines and trends load once per activation and are republished through shared streams
        // for other components to read; failures are only logged.
        cuisineRepository
            .getCuisines()
            .compose(schedulerProvider.applySchedulers())
            .subscribe({
                mutableCuisineStream.emit(it)
            }, {
                Timber.d(it)
            })
            .addTo(disposables)

        trendRepository
            .getTrends()
            .compose(schedulerProvider.applySchedulers())
            .subscribe({
                trendState.emit(it)
            }, {
                Timber.d(it)
            })
            .addTo(disposables)

        // Attaches the standing children; observeAddressState and observeSearchState wait on two
        // of these attachments.
        router.attachVenues()
        router.attachMinimizedOrderStatus()
        router.attachAds()
        router.attachCarousels()

        // Other LocationUpdate kinds are dropped before the cast, so the cast cannot fail.
        userLocationStream
            .observable()
            .filter { it is LocationUpdate.Location }
            .cast(LocationUpdate.Location::class.java)
            .subscribe {
                presenter.showCurrentLocation(it)
            }
            .addTo(disposables)

        locationSettingsStream
            .locationEnabled()
            .subscribe {
                // Inverted: the refresh control is enabled only while location is unavailable,
                // e.g. locationEnabled false gives setRefreshEnabled(true).
                presenter.setRefreshEnabled(!it)
            }
            .addTo(disposables)

        firebaseAnalytics.logEvent("view_home", null)

        // Caches each emitted popup group; an emission without one falls back to fetching ads
        // directly.
        adsStream
            .observable()
            .subscribe { adsEntity ->
                popupAds = adsEntity.popupAds

                if (popupAds == null) {
                    loadPopupAds()
                }
            }
            .addTo(disposables)

        // For logged-in users a refresh also reloads the user. The banner is recomputed from the
        // cached status, and a null status hides it. Each refresh then fans out through
        // mutableRefreshStream.
        presenter
            .refresh()
            .subscribe {
                if (userStatus is UserStatus.LoggedIn) {
                    refreshUserStream.emit()
                }

                val showConfirmation =
                    when (val status = userStatus) {
                        is UserStatus.LoggedIn -> !status.user.isEmailVerified
                        else -> false
                    }
                presenter.setEmailVerificationNeeded(showConfirmation)

                mutableRefreshStream.refresh()
            }
            .addTo(disposables)

        // Each event logs tap_search and opens search through the router.
        presenter
            .getTrendsChanges()
            .subscribe {
                firebaseAnalytics.logEvent("tap_search", null)
                router.openSearch()
            }
            .addTo(disposables)

        // A tapped trend becomes a search query: its name is logged, then passed to attachSearch.
        presenter
            .trend()
            .map { it.name }
            .doOnNext {
                val bundle =
                    Bundle().apply {
                        putString("term", it)
                    }
                firebaseAnalytics.logEvent("tap_quick_search", bundle)
            }
            .subscribe {
                router.attachSearch(it)
            }
            .addTo(disposables)

        // Logged-in users get the in-app referral deep link; anyone else, including a null status
        // before the first emission, is sent to the external form URL.
        presenter
            .getAdsChanges()
            .subscribe {
                if (userStatus is UserStatus.LoggedIn) {
                    val uri = Uri.parse("btq://referFriend")
                    uri.openUri(context)
                } else {
                    context.openUrl("https://forms.example/forms/recommend_venue")
                }
            }
            .addTo(disposables)

        // Settings can be requested either through locationSettingsStream or by the presenter's
        // permission prompt; both open the same screen.
        locationSettingsStream
            .openSettingsRequests()
            .mergeWith(presenter.getLocationPermissionChanges())
            .subscribe {
                openLocationSettings()
            }
            .addTo(disposables)

        // Logs the location string supplied by the view, then opens the location selector.
        presenter
            .getLocationChanges()
            .subscribe {
                val bundle =
                    Bundle().apply {
                        putString("location", it)
                    }
                firebaseAnalytics.logEvent("tap_location_change", bundle)

                router.attachLocationSelector()
            }
            .addTo(disposables)

        // Each minimized-order event requests a confirmation email.
        presenter
            .getMinimizedOrderChanges()
            .subscribe {
                confirmUserEmail()
            }
            .addTo(disposables)
    }

    /**
     * Callbacks run on a ConnectivityManager thread, hence the posts to mainHandler. Regaining a
     * network clears offline mode and triggers a shared refresh, while losing it only sets offline
     * mode.
     */
    private fun registerNetworkCallback(context: Context) {
        val networkCallback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    mainHandler.post {
                        presenter.setOffline(false)
                        mutableRefreshStream.refresh()
                    }
                }

                override fun onLost(network: Network) {
                    mainHandler.post { presenter.setOffline(true) }
                }
            }
        this.networkCallback = networkCallback

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Runs for every activity result seen by androidEventsService. The code checked must match the
     * one passed in openLocationSettings, because the user may have changed the location switch
     * there.
     */
    private fun handleActivityResult(result: ActivityResult) {
        // Only results from the location settings screen are of interest here
        if (result.requestCode != 13425) {
            return
        }

        observeLocationPermission()
    }

    /**
     * Location counts as available only when both the permission and the system setting are on.
     * For example, permission granted with location off yields false, so updates stay stopped and
     * the refresh control is enabled. Each call adds another subscription to disposables.
     */
    private fun observeLocationPermission() {
        androidEventsService
            .hasLocationPermission()
            .subscribe { hasPermission ->
                val locationAvailable = hasPermission && context.isLocationEnabled()

                if (locationAvailable) {
                    userLocationStream.startLocationUpdates()
                }

                locationSettingsStream.setLocationEnabled(locationAvailable)
            }
            .addTo(disposables)
    }

    /**
     * The result comes back through activityResults into handleActivityResult, keyed by this
     * request code.
     */
    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        androidEventsService.startActivityForResult(intent, 13425)
    }

    /**
     * Called when a refresh finishes; hands control back to the presenter.
     */
    override fun onRefreshDone() {
        presenter.onPresenterAttached()
    }

    /**
     * Disposes all subscriptions, unregisters the network callback and drops queued main-thread
     * posts, so no pending callback touches the presenter after resigning.
     */
    override fun willResignActive() {
        super.willResignActive()
        disposables.dispose()
        networkCallback?.let {
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(it)
        }
        networkCallback = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun peekLifecycle(): InteractorEvent? {
        return super.peekLifecycle()
    }

    /**
     * Skips the fetch when a popup group is cached; otherwise the fetched group, which may itself
     * be null, replaces the cache.
     */
    private fun loadPopupAds() {
        if (popupAds != null) {
            return
        }

        adsRepository
            .getAds()
            .compose(schedulerProvider.applySchedulers())
            .subscribe({ ads ->
                popupAds = ads.popupAds
            }, { Timber.d(it) })
            .addTo(disposables)
    }

    /**
     * Shows loading on subscribe and clears it on either outcome via doOnEvent. Success notifies
     * both the listener and the view, while failure goes to showError.
     */
    private fun confirmUserEmail() {
        userRepository
            .confirmUserEmail()
            // Mended: only subscribed on the main thread, the answer came on the network thread
            // and its view updates failed there; applySchedulers brings it to the main thread.
            .compose(schedulerProvider.applySchedulers<Unit>())
            .doOnSubscribe {
                presenter.setLoading(true)
            }
            .doOnEvent {
                presenter.setLoading(false)
            }
            .subscribe({
                listener.displayMessage("Confirmation email sent")
                presenter.showConfirmationSent()
            }, {
                presenter.showError(it)
            })
            .addTo(disposables)
    }

    companion object {}

    /**
     * Matches the string form of each slide id against adsID, e.g. adsID "42" selects a slide
     * whose id prints as 42. An empty id, a missing cache, no match or a match without a slide all
     * do nothing.
     */
    override fun showMessage(adsID: String) {
        if (adsID.isEmpty()) {
            return
        }

        val popUpAd =
            popupAds
                ?.ads
                ?.firstOrNull { ads -> ads.popUpSlide?.id.toString() == adsID }

        if (popUpAd != null) {
            popUpAd.popUpSlide?.let {
                presenter.showPopUpAd(it)
            }
        }
    }

    /**
     * List mode marks search active. Having favourites logs an order-again event with device data
     * and a customer id taken from the cached status.
     */
    inner class VenuesListener : VenuesInteractor.ToggleListener {
        override fun setListView(listEnabled: Boolean) {
            presenter.setSearchActive(listEnabled)
        }

        override fun setHasFavourites(hasFavourites: Boolean) {
            if (hasFavourites) {
                val params = getDeviceBundle()
                params.putString("customer_id", getUserIdFromState(userStatus))
                firebaseAnalytics.logEvent("view_order_again", params)
            }
        }
    }

    /**
     * Back detaches search, and setting a location opens the selector.
     */
    inner class SearchListener : SearchFragment.SearchListener {
        override fun onBack() {
            router.detachSearch()
        }

        override fun onLocationSet() {
            router.attachLocationSelector()
        }
    }

    /**
     * Closing the selector detaches it through the router.
     */
    inner class LocationSelectorListener : LocationSelectorFragment.LocationSelectorListener {
        override fun onClose() {
            router.detachLocationSelector()
        }
    }
}
