/*
 * Drives the location selector screen: while active it turns presenter event streams into Places
 * autocomplete searches, place lookups, saved locations and analytics, and closes on back.
 * didBecomeActive puts every subscription into one CompositeDisposable and registers the back
 * listener; willResignActive undoes both, so the two run as a pair. Typed queries flow through
 * searchStream to showResults. Picked predictions flow through placesStream and toLocationSingle,
 * merge with picked recent locations, are saved by the repository and end in selectLocation. A
 * current-location click instead saves a zero-coordinate location and restarts device updates.
 */
package com.lanroren.android.root.loggedin.home.locationselector

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import android.os.Bundle
import com.uber.rib.core.Interactor
import com.lanroren.android.root.loggedin.home.HomeEventRelay
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivobex.data.location.LocationRepository
import com.brivobex.data.location.LocationUpdate.Location
import com.brivobex.data.location.UserLocationStream
import io.reactivex.disposables.CompositeDisposable
import events.AndroidEvents.AndroidEventsListener
import events.AndroidEventsService
import scheduler.SchedulerProvider
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo

/**
 * The two nested interfaces below define what this interactor needs from its screen and from its
 * parent.
 */
class LocationSelectorFragment : Interactor<LocationSelectorFragment.LocationSelectorPresenter, LocationSelectorPresenter>() {

    @Inject lateinit var presenter: LocationSelectorPresenter
    @Inject lateinit var androidEventsService: AndroidEventsService
    @Inject lateinit var listener: LocationSelectorListener
    @Inject lateinit var placesClient: PlacesClient
    @Inject lateinit var locationRepository: LocationRepository
    @Inject lateinit var locationSettingsStream: HomeEventRelay
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var userLocationStream: UserLocationStream
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Shared by every autocomplete request until toLocationSingle replaces it after a place is
     * picked, so a run of searches counts as one session.
     */
    private var sessionToken: AutocompleteSessionToken =
        AutocompleteSessionToken.newInstance()
    /**
     * Holds the subscriptions made in didBecomeActive and saveEmptyLocation; it is disposed when
     * the interactor resigns.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    // Back presses are always consumed; the selector closes unless the presenter handled it.
    private val backPressCallback = object : AndroidEventsListener {
        override fun onBackPressed(): Boolean {
            if (presenter.handleBack())
                return true
            listener.onClose()
            return true
        }
    }

    override fun didBecomeActive(view: com.uber.rib.core.Bundle?) {
        super.didBecomeActive(view)
        androidEventsService.addListener(backPressCallback)

        // Recent locations without a name are dropped before display, so only named entries appear
        // as recently searched.
        locationRepository.getLocations()
            .compose(schedulerProvider.applySchedulers())
            .map { it.filter { it.name != null } }
            .subscribe(
                { presenter.showRecentlySearched(it) },
                Timber::d
            ).addTo(disposables)

        // Each location-enabled value is relayed to updateSearchEnabled; false hides the
        // recent-location option.
        locationSettingsStream
            .locationEnabled()
            .subscribe { updateSearchEnabled(it) }
            .addTo(disposables)

        val presenter = presenter

        presenter
            .close()
            .subscribe { listener.onClose() }
            .addTo(disposables)

        // Queries must settle for 300 ms before a search runs, and switchMapSingle drops a pending
        // search when a newer query arrives. For example, typing three letters 100 ms apart issues
        // one request, 300 ms after the last letter, so only the latest query's predictions reach
        // showResults.
        presenter
            .searchQueries()
            .debounce(300, TimeUnit.MILLISECONDS)
            .switchMapSingle(::searchStream)
            .subscribe(presenter::showResults)
            .addTo(disposables)

        // Predictions are resolved to a place id, then a full place, then a Location, and merged
        // with direct picks from the recent list. Every resulting location is saved first, and
        // selectLocation receives the value the repository returns.
        presenter
            .predictionSelections()
            .map(::placeIdOf)
            .flatMapSingle(::placesStream)
            .flatMapSingle(::toLocationSingle)
            .mergeWith(presenter.recentLocationSelections())
            .flatMapSingle(locationRepository::saveLocation)
            .subscribe(::selectLocation)
            .addTo(disposables)

        // Tapping current location goes through saveEmptyLocation rather than the prediction
        // pipeline.
        presenter
            .currentLocationClicks()
            .subscribe { saveEmptyLocation() }
            .addTo(disposables)

        presenter
            .locationSettingsClicks()
            .subscribe { locationSettingsStream.requestLocationSettings() }
            .addTo(disposables)
    }

    /**
     * Mirrors didBecomeActive: back handling is unregistered and all subscriptions are disposed.
     */
    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.removeListener(backPressCallback)
        disposables.dispose()
    }

    /**
     * The recent-location list is hidden exactly when location is disabled.
     */
    private fun updateSearchEnabled(hasLocation: Boolean) {
        presenter.setRecentLocationHidden(!hasLocation)
    }

    /**
     * Logs the pick as Current Location and restarts device location updates instead of fixing a
     * location, then asks the presenter to handle back.
     */
    private fun selectCurrentLocation(location: Location) {
        val bundle = Bundle()
        bundle.putString("location", "Current Location")
        firebaseAnalytics.logEvent("tap_location_select", bundle)
        firebaseAnalytics.logEvent("load_location", bundle)
        userLocationStream.startLocationUpdates()
        presenter.handleBack()
    }

    /**
     * Device updates are stopped before the chosen location is set, so a later device fix does not
     * replace it; analytics records the location name.
     */
    private fun selectLocation(location: Location) {
        val bundle = Bundle()
        bundle.putString("location", location.name)
        firebaseAnalytics.logEvent("tap_location_select", bundle)
        firebaseAnalytics.logEvent("load_location", bundle)
        userLocationStream
            .stopLocationUpdates()

        userLocationStream
            .setLocation(location)
        presenter.handleBack()
    }

    /**
     * Saves a location at 0.0, 0.0 with no name; the saved value goes to selectCurrentLocation,
     * and errors are only logged.
     */
    private fun saveEmptyLocation() {
        locationRepository
            .saveLocation(Location(0.0, 0.0))
            .compose(schedulerProvider.applySchedulers())
            .subscribe(
                { selectCurrentLocation(it) },
                Timber::d
            ).addTo(disposables)
    }

    // A place without coordinates or a name never emits.
    private fun toLocationSingle(place: Place): Single<Location> {
        // The token is renewed as soon as a place is converted, even if it lacks coordinates or a
        // name, so the next search starts a new session.
        refreshSessionToken()
        return place.latLng?.let { latLng ->
            place.name?.let { name ->
                Single.just(
                    Location(latLng.latitude, latLng.longitude, name)
                )
            } ?: Single.never()
        } ?: Single.never()
    }

    private fun placeIdOf(predication: AutocompletePrediction): String =
        predication.placeId

    /**
     * Wraps the Places task in a Single that succeeds with the prediction list; failures go to
     * Timber only.
     */
    private fun searchStream(query: String): Single<List<AutocompletePrediction>> =
        Single.create { emitter ->
            val request = buildAutocompleteRequest(query)
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response -> emitPredictions(emitter, response) }
                .addOnFailureListener(Timber::d)
        }

    private fun placesStream(placeId: String): Single<Place> =
        Single.create { emitter ->
            val request = buildFetchPlaceRequest(placeId)
            placesClient.fetchPlace(request)
                .addOnSuccessListener { response -> emitPlace(emitter, response) }
                .addOnFailureListener(Timber::d)
        }

    private fun emitPlace(emitter: SingleEmitter<Place>, response: FetchPlaceResponse) {
        emitter.onSuccess(response.place)
    }

    private fun emitPredictions(
        emitter: SingleEmitter<List<AutocompletePrediction>>,
        it: FindAutocompletePredictionsResponse
    ) {
        emitter.onSuccess(it.autocompletePredictions)
    }

    private fun refreshSessionToken() {
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    /**
     * Results are limited to Australia by country code and tied to the current session token.
     */
    private fun buildAutocompleteRequest(query: String): FindAutocompletePredictionsRequest =
        FindAutocompletePredictionsRequest.builder()
            .setSessionToken(sessionToken)
            .setCountry("au")
            .setQuery(query)
            .build()

    /**
     * Only id, name and coordinates are requested, which covers the fields toLocationSingle reads.
     */
    private fun buildFetchPlaceRequest(placeId: String): FetchPlaceRequest {
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
        return FetchPlaceRequest.builder(placeId, placeFields).build()
    }

    interface LocationSelectorListener {
        fun onClose()
    }

    /**
     * The screen's side: observable streams of user actions plus setters for what to show. The
     * result of handleBack decides whether a back press closes the selector.
     */
    interface LocationSelectorPresenter {
        fun close(): Observable<Unit>
        fun handleBack(): Boolean
        fun searchQueries(): Observable<String>
        fun recentLocationSelections(): Observable<Location>
        fun predictionSelections(): Observable<AutocompletePrediction>
        fun currentLocationClicks(): Observable<Unit>
        fun setRecentLocationHidden(hideRecentLocation: Boolean)
        fun showRecentlySearched(locations: List<Location>)
        fun showResults(predications: List<AutocompletePrediction>)
        fun locationSettingsClicks(): Observable<Unit>
    }

    companion object
}
