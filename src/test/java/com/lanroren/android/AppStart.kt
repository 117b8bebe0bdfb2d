/*
 * Makes a Robolectric run behave like a phone for the UI tests. start points the app at the server
 * and redoes its set-up, launch and open build RootActivity, and run moves the main looper on
 * while real time passes for network replies. The other helpers play device events into Android's
 * shadows: network callbacks, location permission and readings, drawing, and the back button. A
 * test calls start (or openAt) before launching and stop afterwards, since the server and the
 * Cloudinary singleton outlive a single test.
 */
package com.lanroren.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import android.view.View
import com.brivobex.data.AppGraph
import com.cloudinary.android.MediaManager
import com.lanroren.android.root.RootActivity
import config.BuildConfigHolder
import config.BuildConfigKey
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import server.Server
import java.time.Duration

/**
 * What a device has before the app starts: the replacement server, and the app's settings pointing
 * at it. Robolectric creates the application before a test can write those settings, so the
 * application's Cloudinary set-up is done again from them. Cloudinary keeps one instance per
 * process while each test has a new application, so [stop] drops it for the next test's start.
 */
object AppStart {

    /**
     * The default argument starts a server only when no address is given. openAt passes the
     * graph's address, so the app and the graph share one server.
     */
    fun start(baseUrl: String = Server.start()): String {
        val app = RuntimeEnvironment.getApplication() as BrivoBexApplication
        val settings = app.getSharedPreferences("hey_you_preference", Context.MODE_PRIVATE).edit()
        Server.settings(baseUrl).forEach { (key, value) -> settings.putString(key, value) }
        // commit writes synchronously, so loadPreferences below already reads the new settings.
        settings.commit()
        app.loadPreferences()
        // The old instance is dropped first; otherwise init would keep the previous test's
        // instance.
        dropCloudinary()
        MediaManager.init(app, mapOf("cloud_name" to BuildConfigHolder.getValue(BuildConfigKey.CLOUDINARY_NAME)))
        return baseUrl
    }

    /**
     * Opens the launcher with the link, as a browser does, and lets its workflow run until the
     * screen shows what [until] waits for (five seconds at most); gives the screen.
     */
    fun open(link: String, until: (View) -> Boolean = { false }): View {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // setup() takes the activity through create, start and resume; the decor view is the root
        // of the whole window.
        val screen = Robolectric.buildActivity(RootActivity::class.java, intent).setup().get().window.decorView
        // With the default condition, which is never true, this runs all 50 rounds, about five
        // seconds.
        run(50) { until(screen) }
        return screen
    }

    /** Opens the launcher, as the home screen's icon does (or a browser, with a link's intent), and lets the app start. */
    fun launch(intent: Intent? = null): ActivityController<RootActivity> =
        Robolectric.buildActivity(RootActivity::class.java, intent).setup().also { run(50) }

    /** The device's default network comes up (or goes), as a phone reports it to the app's callbacks. */
    fun network(available: Boolean = true) =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach {
            // Only callbacks already registered hear this, so it is called after the app has
            // launched. Both events use network id 1.
            if (available) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1))
        }

    /** The device lets the app have its location: the permission granted and location services on. */
    fun allowLocation() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The permission and the location setting are separate states, so both are set.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
    }

    /** The device's location provider reports a fix at the place. */
    fun locate(latitude: Double, longitude: Double) =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude })

    /**
     * The demo user, signed in before, opens the app on a phone at the place: location allowed, its
     * fix arriving once the app has started, then its network coming up; gives the launched app.
     */
    fun openAt(latitude: Double, longitude: Double, graph: AppGraph = AppGraph()): ActivityController<RootActivity> {
        // The steps run in a set order. Signing in and start come before launch, so the app starts
        // signed in against the graph's server. Permission is granted before launch and the
        // location reported after it. The looper is then idled so the reading is delivered before
        // the network comes up.
        graph.signIn()
        start(graph.baseUrl)
        allowLocation()
        val app = launch()
        locate(latitude, longitude)
        shadowOf(Looper.getMainLooper()).idle()
        network()
        // Forty more rounds, about four seconds, let the app load with its location and network.
        run(40)
        return app
    }

    /** Lets the app work for the rounds given, a tenth of a second each, its network answers included; with [until], no longer than until it holds. */
    fun run(rounds: Int, until: (() -> Boolean)? = null) {
        repeat(rounds) {
            // The condition is checked before each wait, so a condition that already holds returns
            // at once without sleeping.
            if (until?.invoke() == true) return
            // The real sleep gives the HTTP threads time to answer. idleFor then moves the paused
            // main looper's clock by 100 ms and runs whatever is due, including posted replies.
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    /** Draws the screen for the rounds given, the app working before each frame, as a device's display does; Robolectric draws none, and MotionLayout moves only as it is drawn. */
    fun frames(screen: View, rounds: Int) {
        // createBitmap throws if the width or height is 0, so the screen must already be laid out.
        val canvas = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
        repeat(rounds) {
            run(1)
            screen.draw(canvas)
        }
    }

    /** The device's back button, pressed on the activity that shows the screen. */
    fun back(screen: View) = generateSequence(screen.rootView.findViewById<View>(android.R.id.content)!!.context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<Activity>().first().onBackPressed()

    fun stop() {
        // Cloudinary is dropped here too, so the next test's start can initialise it against that
        // test's own application.
        Server.stop()
        dropCloudinary()
    }

    /**
     * Clears MediaManager's private static _instance by reflection. This depends on that field's
     * name and throws NoSuchFieldException if the library has no such field.
     */
    private fun dropCloudinary() =
        MediaManager::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
}
