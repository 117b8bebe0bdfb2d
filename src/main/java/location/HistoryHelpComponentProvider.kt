/*
 * Keeps one replaying relay of location updates, fed from three places: the last known fix when
 * updates start, the platform providers' callbacks, and locations set by hand. Every update passes
 * through publish, which hands it first to the location interceptor and then to the relay, so
 * request headers and subscribers see the same value. Live fixes arrive only after
 * startLocationUpdates has registered this listener, and stopLocationUpdates removes that same
 * registration.
 */
package location

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import com.brivobex.data.location.LocationUpdate
import com.brivobex.data.location.UserLocationStream
import com.brivobex.remote.LocationInterceptor
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The user's location, from the platform's location providers or as picked by the user; every
 * update also goes into the location headers of the API requests.
 */
class HistoryHelpComponentProvider(
    private val locationInterceptor: LocationInterceptor,
    activity: Activity
) : UserLocationStream, LocationListener {

    /**
     * Holds the application context, so this object keeps no reference to the activity itself.
     */
    private val context: Context = activity.applicationContext
    /**
     * Null when the system offers no location service; every use below allows for that.
     */
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    private val relay = BehaviorRelay.create<LocationUpdate>()

    /**
     * hide() keeps callers from pushing into the relay; a new subscriber first gets the latest
     * update.
     */
    override fun observable(): Observable<LocationUpdate> = relay.hide()

    /**
     * Deferred, so permission and the last fix are read when a subscriber subscribes, not when
     * lastLocation is called.
     */
    override fun lastLocation(): Single<LocationUpdate> = Single.fromCallable { currentLocation() }

    @SuppressLint("MissingPermission")
    override fun startLocationUpdates() {
        // Publishes the current fix, or NoPermission or NoLocation, at once, so subscribers get a
        // value before any provider reports.
        val update = currentLocation()
        publish(update)
        // Without permission nothing is registered; NoLocation still registers, because providers
        // may report a fix later.
        if (update is LocationUpdate.NoPermission || locationManager == null) return
        for (provider in locationManager.getProviders(true)) {
            // Each enabled provider is asked for updates no more often than every 60 s and 50 m,
            // delivered on the main thread.
            locationManager.requestLocationUpdates(provider, 60_000L, 50f, this, Looper.getMainLooper())
        }
    }

    override fun stopLocationUpdates() {
        locationManager?.removeUpdates(this)
    }

    /**
     * A location the user picks takes the same path as a platform fix and replaces it for
     * subscribers and headers alike.
     */
    override fun setLocation(location: LocationUpdate.Location) {
        publish(location)
    }

    override fun onLocationChanged(location: Location) {
        publish(LocationUpdate.Location(location.latitude, location.longitude))
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

    override fun onProviderEnabled(provider: String) {}

    override fun onProviderDisabled(provider: String) {}

    /**
     * Interceptor first, relay second: a subscriber that reacts at once finds the interceptor
     * already holding the new location.
     */
    private fun publish(update: LocationUpdate) {
        locationInterceptor.setLocation(update)
        relay.accept(update)
    }

    @SuppressLint("MissingPermission")
    private fun currentLocation(): LocationUpdate {
        // Either fine or coarse permission is enough; NoPermission is returned only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            return LocationUpdate.NoPermission
        }
        // Takes the newest of the enabled providers' cached fixes by timestamp; for example a GPS
        // fix at time 100 and a network fix at 120 give the network fix. No enabled provider, or
        // no cached fix, gives NoLocation.
        val last = locationManager?.getProviders(true).orEmpty()
            .mapNotNull { locationManager?.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
            ?: return LocationUpdate.NoLocation
        return LocationUpdate.Location(last.latitude, last.longitude)
    }
}
