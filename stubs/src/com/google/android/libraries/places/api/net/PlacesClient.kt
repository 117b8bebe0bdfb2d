// Stand-in for the Places SDK's client and its requests (com.google.android.libraries.places:places,
// see Places.kt). Predictions come from the platform's Geocoder; a place is fetched from the
// addresses this client has predicted. A lookup that finds nothing, or fails,
// fails its task.
package com.google.android.libraries.places.api.net

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.Executors

interface PlacesClient {
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse>
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse>
}

class FindAutocompletePredictionsRequest private constructor(
    val query: String?,
    val countries: List<String>,
    val sessionToken: AutocompleteSessionToken?,
) {
    class Builder internal constructor() {
        private var query: String? = null
        private val countries = ArrayList<String>()
        private var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String?) = apply { this.query = query }
        fun setCountry(country: String?) = apply { countries.clear(); if (country != null) countries.add(country) }
        fun setSessionToken(sessionToken: AutocompleteSessionToken?) = apply { this.sessionToken = sessionToken }
        fun build() = FindAutocompletePredictionsRequest(query, countries.toList(), sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    class Builder internal constructor(private val placeId: String, private val placeFields: List<Place.Field>) {
        fun build() = FetchPlaceRequest(placeId, placeFields)
    }

    companion object {
        @JvmStatic
        fun builder(placeId: String, placeFields: List<Place.Field>) = Builder(placeId, placeFields)

        @JvmStatic
        fun newInstance(placeId: String, placeFields: List<Place.Field>) = FetchPlaceRequest(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)

internal class GeocoderPlacesClient(private val context: Context) : PlacesClient {

    private val executor: Executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "places-geocoder").apply { isDaemon = true }
    }

    private val geocoder = Geocoder(context)

    /** The addresses predicted so far, by the place id handed out for them. */
    private val predicted = ConcurrentHashMap<String, Address>()

    override fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> {
        // The session token is not used here, while the Places SDK uses it to group a session's
        // requests.
        val query = request.query.orEmpty().trim()
        val countries = request.countries.map { it.uppercase(Locale.ROOT) }
        val lookUp = if (query.isEmpty()) Tasks.forResult(emptyList()) else lookUp(query)
        return lookUp.onSuccessTask(executor) { addresses ->
            val predictions = addresses.orEmpty()
                .filter { countries.isEmpty() || it.countryCode?.uppercase(Locale.ROOT) in countries }
                .map { address ->
                    val placeId = placeIdOf(address)
                    predicted[placeId] = address
                    AutocompletePrediction(placeId, primaryTextOf(address), secondaryTextOf(address))
                }
            Tasks.forResult(FindAutocompletePredictionsResponse(predictions))
        }
    }

    override fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> {
        // Only ids that this same client handed out in earlier predictions resolve here. The
        // Places SDK resolves any valid place id from its service.
        val address = predicted[request.placeId]
            ?: return Tasks.forException(IllegalArgumentException("Unknown place id: ${request.placeId}"))
        val latLng = if (address.hasLatitude() && address.hasLongitude()) LatLng(address.latitude, address.longitude) else null
        // placeFields is ignored, so the id, name and latLng are always filled. The Places SDK
        // fills only the fields that were asked for.
        return Tasks.forResult(FetchPlaceResponse(Place(request.placeId, primaryTextOf(address), latLng)))
    }

    /** Android 13 and later answer through a listener; earlier ones block, so off the main thread. */
    private fun lookUp(query: String): Task<List<Address>> {
        if (!Geocoder.isPresent()) return Tasks.forException(IOException("No geocoder on this device"))
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            @Suppress("DEPRECATION")
            return Tasks.call(executor) { geocoder.getFromLocationName(query, MAX_RESULTS).orEmpty() }
        }
        val source = TaskCompletionSource<List<Address>>()
        geocoder.getFromLocationName(query, MAX_RESULTS, object : Geocoder.GeocodeListener {
            override fun onGeocode(addresses: MutableList<Address>) {
                source.trySetResult(addresses)
            }

            override fun onError(errorMessage: String?) {
                source.trySetException(IOException(errorMessage ?: "Geocoding failed"))
            }
        })
        return source.task
    }

    /**
     * Ids are built from the coordinates and the joined address lines, not from the Places SDK's
     * ids. So the same address always gives the same key, and a later prediction overwrites its
     * entry.
     */
    private fun placeIdOf(address: Address): String =
        "${address.latitude},${address.longitude}|${lines(address).joinToString(", ")}"

    private fun primaryTextOf(address: Address): String =
        address.featureName ?: lines(address).firstOrNull() ?: ""

    private fun secondaryTextOf(address: Address): String {
        val primary = primaryTextOf(address)
        return lines(address).filter { it != primary }.joinToString(", ")
    }

    private fun lines(address: Address): List<String> =
        (0..address.maxAddressLineIndex).mapNotNull { address.getAddressLine(it) }

    private companion object {
        const val MAX_RESULTS = 5
    }
}
