package com.lanroren.android.root.loggedin.home.locationselector

import a7.o_2
import a7.w_2
import a7.y_2
import android.os.Bundle
import base.BaseInteractor
import base.BaseView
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
import d7.a_2
import events.AndroidEventsListener
import events.AndroidEventsService
import schedulers.SchedulerProvider
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LocationSelectorFragment : BaseInteractor() {

    @Inject lateinit var presenter: LocationSelectorPresenter
    @Inject lateinit var androidEventsService: AndroidEventsService
    @Inject lateinit var listener: LocationSelectorListener
    @Inject lateinit var placesClient: PlacesClient
    @Inject lateinit var locationRepository: LocationRepository
    @Inject lateinit var locationSettingsStream: HomeEventRelay
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var userLocationStream: UserLocationStream
    @Inject lateinit var firebaseAnalytics: FirebaseAnalytics

    private var sessionToken: AutocompleteSessionToken =
        AutocompleteSessionToken.newInstance()
    private val disposables: a_2 = a_2()

    // Back presses are always consumed; the selector closes unless the presenter handled it.
    private val backPressCallback = object : AndroidEventsListener.BackPressListener {
        override fun onBackPressed(): Boolean {
            if (presenter.handleBack())
                return true
            listener.onClose()
            return true
        }
    }

    override fun didBecomeActive(view: BaseView?) {
        super.didBecomeActive(view)
        androidEventsService.register(backPressCallback)

        // Recent locations without a name are filtered out before display.
        s7.a_2.a(
            locationRepository.getLocations()
                .g(schedulerProvider.ui())
                .x { it.filter { it.name != null } }
                .a(
                    { presenter.showRecentlySearched(it) },
                    Timber::d
                ),
            disposables
        )

        s7.a_2.a(
            locationSettingsStream
                .locationSettings()
                .e { updateSearchEnabled(it) },
            disposables
        )

        // Local copy keeps the same presenter for every subscription set up below.
        val presenter = presenter

        s7.a_2.a(
            presenter
                .close()
                .e { listener.onClose() },
            disposables
        )

        // Queries are debounced by 300 ms, and switching drops results of a superseded query so
        // only the latest search reaches the presenter.
        s7.a_2.a(
            presenter
                .searchQueries()
                .w(300, TimeUnit.MILLISECONDS)
                .L0(::searchStream)
                .e(presenter::showResults),
            disposables
        )

        // Picking a prediction fetches the place, converts it, then merges in recent-location
        // picks so both paths are saved and selected the same way.
        s7.a_2.a(
            presenter
                .predictionSelections()
                .g0(::placeIdOf)
                .X(::placesStream)
                .X(::toLocationSingle)
                .k0(presenter.recentLocationSelections())
                .X(locationRepository::saveLocation)
                .e(::selectLocation),
            disposables
        )

        s7.a_2.a(
            presenter
                .currentLocationClicks()
                .e { saveEmptyLocation() },
            disposables
        )

        s7.a_2.a(
            presenter
                .locationSettingsClicks()
                .e { locationSettingsStream.requestLocationSettings() },
            disposables
        )
    }

    /**
     * Unregisters the back listener and disposes every subscription made in didBecomeActive,
     * including any pending saveEmptyLocation save.
     */
    override fun willResignActive() {
        super.willResignActive()
        androidEventsService.unregister(backPressCallback)
        disposables.d()
    }

    /**
     * The recent-location section is hidden while location settings report no location.
     */
    private fun updateSearchEnabled(hasLocation: Boolean) {
        presenter.setRecentLocationHidden(!hasLocation)
    }

    /**
     * Unlike a chosen place, this restarts live location updates instead of setting a fixed
     * location.
     */
    private fun selectCurrentLocation(location: Location) {
        val bundle = Bundle()
        bundle.putString("location", "Current Location")
        firebaseAnalytics.logEvent("tap_location_select", bundle)
        firebaseAnalytics.logEvent("load_location", bundle)
        userLocationStream.startLocationUpdates()
        presenter.handleBack()
    }

    private fun selectLocation(location: Location) {
        val bundle = Bundle()
        bundle.putString("location", location.name)
        firebaseAnalytics.logEvent("tap_location_select", bundle)
        firebaseAnalytics.logEvent("load_location", bundle)
        // Updates are stopped before the fixed location is set, so a live update cannot overwrite
        // the choice.
        userLocationStream
            .stopLocationUpdates()

        userLocationStream
            .setLocation(location)
        presenter.handleBack()
    }

    /**
     * Current location is stored as a 0.0/0.0 entry without a name; the recent list filters out
     * unnamed entries, so it never shows there.
     */
    private fun saveEmptyLocation() {
        s7.a_2.a(
            locationRepository
                .saveLocation(Location(0.0, 0.0))
                .g(schedulerProvider.ui())
                .a(
                    { selectCurrentLocation(it) },
                    Timber::d
                ),
            disposables
        )
    }

    // A place without coordinates or a name never emits.
    private fun toLocationSingle(place: Place): w_2<Location> {
        // The token is renewed once a place is fetched, so the next search starts a new
        // autocomplete session rather than extending the finished one.
        refreshSessionToken()
        return place.latLng?.let { latLng ->
            place.name?.let { name ->
                w_2.w(
                    Location(latLng.latitude, latLng.longitude, name)
                )
            } ?: w_2.z()
        } ?: w_2.z()
    }

    private fun placeIdOf(predication: AutocompletePrediction): String =
        predication.placeId

    /**
     * On failure the error is only logged and the emitter never completes, so that query yields no
     * results instead of an error ending the search stream.
     */
    private fun searchStream(query: String): w_2<List<AutocompletePrediction>> =
        w_2.h { emitter ->
            val request = buildAutocompleteRequest(query)
            placesClient.findAutocompletePredictions(request)
                .addOnSuccessListener { response -> emitPredictions(emitter, response) }
                .addOnFailureListener(Timber::d)
        }

    /**
     * On failure the error is only logged and nothing is emitted, so the selection is dropped and
     * the selection stream stays subscribed.
     */
    private fun placesStream(placeId: String): w_2<Place> =
        w_2.h { emitter ->
            val request = buildFetchPlaceRequest(placeId)
            placesClient.fetchPlace(request)
                .addOnSuccessListener { response -> emitPlace(emitter, response) }
                .addOnFailureListener(Timber::d)
        }

    private fun emitPlace(emitter: y_2<Place>, response: FetchPlaceResponse) {
        emitter.onSuccess(response.place)
    }

    private fun emitPredictions(
        emitter: y_2<List<AutocompletePrediction>>,
        it: FindAutocompletePredictionsResponse
    ) {
        emitter.onSuccess(it.autocompletePredictions)
    }

    private fun refreshSessionToken() {
        sessionToken = AutocompleteSessionToken.newInstance()
    }

    private fun buildAutocompleteRequest(query: String): FindAutocompletePredictionsRequest =
        FindAutocompletePredictionsRequest.builder()
            .setSessionToken(sessionToken)
            .setCountry("au")
            .setQuery(query)
            .build()

    private fun buildFetchPlaceRequest(placeId: String): FetchPlaceRequest {
        // Only the fields read by toLocationSingle are requested: id, name and coordinates.
        val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
        return FetchPlaceRequest.builder(placeId, placeFields).build()
    }

    interface LocationSelectorListener {
        fun onClose()
    }

    interface LocationSelectorPresenter {
        fun close(): o_2<Unit>
        fun handleBack(): Boolean
        fun searchQueries(): o_2<String>
        fun recentLocationSelections(): o_2<Location>
        fun predictionSelections(): o_2<AutocompletePrediction>
        fun currentLocationClicks(): o_2<Unit>
        fun setRecentLocationHidden(hideRecentLocation: Boolean)
        fun showRecentlySearched(locations: List<Location>)
        fun showResults(predications: List<AutocompletePrediction>)
        fun locationSettingsClicks(): o_2<Unit>
    }

    companion object
}
