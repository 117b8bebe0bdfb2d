package com.lanroren.android.root.loggedin.home

import activityresult.ActivityResult
import ads.AdsStream
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Bundle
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
import core.AddDeliveryAddressView
import core.AndroidEventsService
import cuisine.CuisineStream
import app.state2.ViewStateHolder
import loginstatus.UserStatus
import loginstatus.UserStatusStream
import orderstatus.OrderStatusStream
import refresh.RefreshStream
import s7.a
import scheduler.SchedulerProvider
import timber.log.Timber
import app.state.StateRelay
import util.getDeviceBundle
import util.getUserIdFromState
import util.isLocationEnabled
import util.openUri
import util.openUrl
import javax.inject.Inject

class HomeInteractor :
    F6.h_2<HomeInteractor.HomePresenter, HomeRouter>(),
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

    private var userStatus: UserStatus? = null
    private var popupAds: AdGroupEntity? = null

    interface HomePresenter : AddDeliveryAddressView {
        fun showCurrentLocation(location: LocationUpdate.Location)
        fun setOffline(offline: Boolean)
        fun setEmailVerificationNeeded(needed: Boolean)
        fun setSearchActive(active: Boolean)
        fun setRefreshEnabled(enabled: Boolean)

        fun refresh(): a7.o_2<Unit>

        fun getLocationPermissionChanges(): a7.o_2<Unit>

        fun getLocationChanges(): a7.o_2<String>

        fun getTrendsChanges(): a7.o_2<Unit>

        fun getMinimizedOrderChanges(): a7.o_2<Unit>

        fun getAdsChanges(): a7.o_2<Unit>

        fun toggleHeader(visible: Boolean)

        fun trend(): a7.o_2<TrendEntity>

        fun showConfirmationSent()

        fun onPresenterAttached()

        fun setLoading(isLoading: Boolean)

        fun showPopUpAd(popUpAd: PopUpAdItem)
    }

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
    lateinit var mutableRefreshStream: RefreshStream

    @Inject
    lateinit var orderStatusStream: OrderStatusStream

    @Inject
    lateinit var mutableCuisineStream: CuisineStream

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

    private val disposables = d7.a_2()

    override fun observeVenueState(): Step<*, *> =
        Step.from(
            G2()
                .venuesAttached()
                .P()
                .x { Step.Data.toActionableItem(it) },
        )

    override fun observeAddressState(): Step<*, *> =
        Step.from(
            G2()
                .minimizedOrderStatusAttached()
                .P()
                .x { Step.Data.toActionableItem(it) },
        )

    override fun observeSearchState(): Step<*, *> =
        Step.from(
            G2()
                .searchAttached()
                .P()
                .l { G2().openSearch() }
                .x { Step.Data.toActionableItem(it) },
        )

    override fun j2(view: F6.b_2?) {
        super.j2(view)

        registerNetworkCallback(context)

        observeLocationPermission()

        androidEventsService
            .activityResults()
            .e { result -> handleActivityResult(result) }
            .a(disposables)

        locationRepository
            .locations
            .g(schedulerProvider.ui())
            .x { it.firstOrNull() ?: LocationUpdate.Location(0.0, 0.0) }
            .a({ short ->
                val locationName =
                    if (short.name != null) {
                        // Only locations that carry a name are forwarded to the shared location
                        // stream.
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
            .a(disposables)

        userStatusStream
            .observable()
            .I { status ->
                userStatus = status

                // The email banner shows only for a logged-in user whose email is not verified.
                // Logged-out and other states hide it.
                val showBanner =
                    when (status) {
                        is UserStatus.LoggedIn -> !status.user.isEmailVerified
                        else -> false
                    }

                presenter.setEmailVerificationNeeded(showBanner)
            }
            .G {
                Timber.d(it)
            }
            .N { it is UserStatus.LoggedIn }
            .g0 { }
            .k0(presenter.refresh())
            .D0()
            .a(disposables)

        headerVisibilityStream
            .visibility()
            .e {
                presenter.toggleHeader(it)
            }
            .a(disposables)

        cuisineRepository
            .getCuisines()
            .g(schedulerProvider.ui())
            .a({
                mutableCuisineStream.emit(it)
            }, {
                Timber.d(it)
            })
            .a(disposables)

        G2().attachVenues()
        G2().attachMinimizedOrderStatus()
        G2().attachAds()
        G2().attachCarousels()

        // The user location stream can carry other LocationUpdate types. Only plain Location
        // values reach the presenter.
        userLocationStream
            .observable()
            .N { it is LocationUpdate.Location }
            .n(LocationUpdate.Location::class.java)
            .e {
                presenter.showCurrentLocation(it)
            }
            .a(disposables)

        locationSettingsStream
            .locationEnabled()
            .e {
                presenter.setRefreshEnabled(!it)
            }
            .a(disposables)

        firebaseAnalytics.logEvent("view_home", null)

        adsStream
            .observable()
            .e { adsEntity ->
                popupAds = adsEntity.popupAds

                // An ads emission without pop-up ads triggers a one-off fetch from the repository.
                // loadPopupAds repeats the null check, so an ad already stored is not overwritten.
                if (popupAds == null) {
                    loadPopupAds()
                }
            }
            .a(disposables)

        presenter
            .refresh()
            .e {
                // A user reload is requested only when someone is logged in. The banner is then
                // recomputed from the last known status, which may lag until the reload arrives.
                if (userStatus is UserStatus.LoggedIn) {
                    refreshUserStream.refreshUser()
                }

                val showConfirmation =
                    when (val status = userStatus) {
                        is UserStatus.LoggedIn -> !status.user.isEmailVerified
                        else -> false
                    }
                presenter.setEmailVerificationNeeded(showConfirmation)

                // The shared refresh stream fires on every pull-to-refresh, whatever the login
                // state.
                mutableRefreshStream.refresh()
            }
            .a(disposables)

        presenter
            .getTrendsChanges()
            .e {
                firebaseAnalytics.logEvent("tap_search", null)
                G2().openSearch()
            }
            .a(disposables)

        presenter
            .trend()
            .g0 { it.name }
            .I {
                val bundle =
                    Bundle().apply {
                        putString("term", it)
                    }
                firebaseAnalytics.logEvent("tap_quick_search", bundle)
            }
            .e {
                G2().attachSearch(it)
            }
            .a(disposables)

        presenter
            .getAdsChanges()
            .e {
                // A logged-in user opens the in-app referral deep link. Anyone else is sent to the
                // web form.
                if (userStatus is UserStatus.LoggedIn) {
                    val uri = Uri.parse("btq://referFriend")
                    uri.openUri(context)
                } else {
                    context.openUrl("https://forms.example/forms/recommend_venue")
                }
            }
            .a(disposables)

        locationSettingsStream
            .openSettingsRequests()
            .k0(presenter.getLocationPermissionChanges())
            .e {
                openLocationSettings()
            }
            .a(disposables)

        presenter
            .getLocationChanges()
            .e {
                val bundle =
                    Bundle().apply {
                        putString("location", it)
                    }
                firebaseAnalytics.logEvent("tap_location_change", bundle)

                G2().attachLocationSelector()
            }
            .a(disposables)

        presenter
            .getMinimizedOrderChanges()
            .e {
                confirmUserEmail()
            }
            .a(disposables)
    }

    private fun registerNetworkCallback(context: Context) {
        val networkCallback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // When a network returns, the offline flag is cleared and a refresh is sent so
                    // content reloads after reconnecting. Losing the network only sets the offline
                    // flag.
                    presenter.setOffline(false)
                    mutableRefreshStream.refresh()
                }

                override fun onLost(network: Network) {
                    presenter.setOffline(true)
                }
            }

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    private fun handleActivityResult(result: ActivityResult) {
        // Only results from the location settings screen are of interest here
        if (result.requestCode != 13425) {
            return
        }

        // Returning from the settings screen may have turned location on, so permission and
        // location state are checked again rather than reusing the value read at attach time.
        observeLocationPermission()
    }

    private fun observeLocationPermission() {
        androidEventsService
            .hasLocationPermission()
            .E { hasPermission ->
                val locationAvailable = hasPermission && context.isLocationEnabled()

                // Location updates start only when the app has permission and device location is
                // on. Either missing leaves updates stopped, but the relay is still told the
                // result.
                if (locationAvailable) {
                    userLocationStream.startLocationUpdates()
                }

                locationSettingsStream.setLocationEnabled(locationAvailable)
            }
            .a(disposables)
    }

    private fun openLocationSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // 13425 is the request code that handleActivityResult filters on; change both together.
        androidEventsService.startActivityForResult(intent, 13425)
    }

    override fun onRefreshDone() {
        presenter.onPresenterAttached()
    }

    override fun U2() {
        super.U2()
        // Every subscription made during attach, including ones added later by loadPopupAds,
        // observeLocationPermission and confirmUserEmail, is disposed here.
        disposables.d()
    }

    override fun x2(): R7.k_2 {
        return super.x2()
    }

    private fun loadPopupAds() {
        if (popupAds != null) {
            return
        }

        adsRepository
            .getAds()
            .g(schedulerProvider.ui())
            .a({ ads ->
                popupAds = ads.popupAds
            }, { Timber.d(it) })
            .a(disposables)
    }

    private fun confirmUserEmail() {
        userRepository
            .confirmUserEmail()
            .g(schedulerProvider.ui())
            .p {
                // Loading is shown when the request is subscribed and hidden when it terminates,
                // on both success and error.
                presenter.setLoading(true)
            }
            .n {
                presenter.setLoading(false)
            }
            .E({
                listener.displayMessage("Confirmation email sent")
                presenter.showConfirmationSent()
            }, {
                presenter.showError(it)
            })
            .a(disposables)
    }

    companion object

    override fun showMessage(adsID: String) {
        // An empty id never matches, so the lookup is skipped.
        if (adsID.isEmpty()) {
            return
        }

        val popUpAd =
            popupAds
                ?.ads
                ?.firstOrNull { ads -> ads.popUpSlide?.id.toString() == adsID }

        if (popUpAd != null) {
            // An ad without a pop-up slide is matched but nothing is displayed.
            popUpAd.popUpSlide?.let {
                presenter.showPopUpAd(it)
            }
        }
    }

    inner class VenuesListener : VenuesInteractor.ToggleListener {
        override fun setListView(listEnabled: Boolean) {
            presenter.setSearchActive(listEnabled)
        }

        override fun setHasFavourites(hasFavourites: Boolean) {
            if (hasFavourites) {
                val params = getDeviceBundle()
                // The customer id comes from the last status seen on userStatusStream, which is
                // null until the first emission.
                params.putString("customer_id", getUserIdFromState(userStatus))
                firebaseAnalytics.logEvent("view_order_again", params)
            }
        }
    }

    inner class SearchListener : SearchFragment.SearchListener {
        override fun onBack() {
            G2().detachSearch()
        }

        override fun onLocationSet() {
            G2().attachLocationSelector()
        }
    }

    inner class LocationSelectorListener : LocationSelectorFragment.LocationSelectorListener {
        override fun onClose() {
            G2().detachLocationSelector()
        }
    }
}
