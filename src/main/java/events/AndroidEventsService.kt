/*
 * Turns activity callbacks into streams and calls that screens can use without holding the
 * activity. Back presses go straight to the registered listeners, while activity results,
 * lifecycle events and user state events are pushed into relays that subscribers read. Permission
 * requests send the system prompt, then wait on the relay that onRequestPermissionsResult feeds,
 * matching answers by request code.
 */
package events

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import appevents.AndroidEvent
import com.brivobex.authentication.model.ActivityResult
import com.jakewharton.rxrelay2.PublishRelay
import events.AndroidEvents.AndroidEventsListener
import io.reactivex.Observable
import io.reactivex.Single
import user.UserStateEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's bridge from the activity. RootActivity creates it and hands it back presses, activity
 * results, permission results and lifecycle events; screens register back listeners, start
 * activities for a result and ask for permissions through it.
 */
class AndroidEventsService(private val activity: Activity) {

    private class PermissionResult(val requestCode: Int, val granted: Boolean)

    /**
     * Copy-on-write, so a listener may add or remove listeners while onBackPressed is iterating
     * without a ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<AndroidEventsListener>()
    /**
     * Publish relays keep no value: a result or event sent while nobody subscribes is not seen
     * later.
     */
    private val events = PublishRelay.create<AndroidEvent>()
    private val activityResults = PublishRelay.create<ActivityResult>()
    private val permissionResults = PublishRelay.create<PermissionResult>()
    private val userStateEvents = PublishRelay.create<UserStateEvent>()

    fun addListener(listener: AndroidEventsListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: AndroidEventsListener) {
        listeners.remove(listener)
    }

    fun events(): Observable<AndroidEvent> = events.hide()

    fun activityResults(): Observable<ActivityResult> = activityResults.hide()

    fun userStateEvents(): Observable<UserStateEvent> = userStateEvents.hide()

    fun startActivityForResult(intent: Intent, requestCode: Int) {
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Emits whether location may be used, asking the user first when it is not granted yet.
     */
    fun hasLocationPermission(): Single<Boolean> =
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, REQUEST_LOCATION)

    /**
     * Emits whether the app may place a call, asking the user first when it is not granted yet.
     */
    fun requestCallPermission(): Single<Boolean> =
        requestPermission(Manifest.permission.CALL_PHONE, REQUEST_CALL)

    /**
     * The location permission state now, then after every answer to a location request.
     */
    fun stateChanges(): Observable<Boolean> =
        permissionResults
            .filter { it.requestCode == REQUEST_LOCATION }
            .map { it.granted }
            .startWith(Observable.fromCallable { isGranted(Manifest.permission.ACCESS_FINE_LOCATION) })

    private fun isGranted(permission: String) =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * defer checks the permission again at every subscription. When it is missing, the system
     * prompt is sent only on subscribe, and the first answer with this request code completes the
     * Single.
     */
    private fun requestPermission(permission: String, requestCode: Int): Single<Boolean> =
        Single.defer {
            if (isGranted(permission)) {
                Single.just(true)
            } else {
                permissionResults
                    .filter { it.requestCode == requestCode }
                    .map { it.granted }
                    .firstOrError()
                    .doOnSubscribe { ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode) }
            }
        }

    /**
     * Called by the activity. Listeners registered last are asked first; returns true when one of
     * them consumed the press.
     */
    fun onBackPressed(): Boolean {
        // A single listener that declines to handle events blocks the press for all of them, and
        // false is returned as if nobody consumed it.
        if (listeners.any { !it.shouldHandleEvents() }) return false
        // any stops at the first listener that returns true, so listeners registered before it are
        // not asked.
        return listeners.reversed().any { it.onBackPressed() }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResults.accept(ActivityResult(requestCode, resultCode, data))
    }

    fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // An empty result counts as denied; e.g. [GRANTED] gives true, while [GRANTED, DENIED] and
        // [] give false.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        permissionResults.accept(PermissionResult(requestCode, granted))
    }

    fun onEvent(event: AndroidEvent) {
        events.accept(event)
    }

    fun onUserStateEvent(event: UserStateEvent) {
        userStateEvents.accept(event)
    }

    companion object {
        /**
         * The codes tell location and call answers apart on the shared relay, so stateChanges and
         * hasLocationPermission ignore a call permission answer.
         */
        private const val REQUEST_LOCATION = 7001
        private const val REQUEST_CALL = 7002
    }
}
