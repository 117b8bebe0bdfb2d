/*
 * Gives tests of single signed-in screens what a parent scope would hand them. That is an
 * AppCompat activity with a FrameLayout as its content, the app's scheduler provider, a config
 * stream, an action queue, a state relay, and an API client over AppGraph's Retrofit. show adds a
 * router's view to the container and then attaches the router. idle pumps the main looper while
 * network threads answer. The top-level helpers walk view trees: texts and shownTexts collect
 * TextView texts depth first, find returns the first view of a type, and tapTarget works out which
 * view takes a tap on a label.
 */
package com.lanroren.android.root.loggedin

import core.CoreDependencies
import android.widget.TextView
import android.graphics.Point
import android.graphics.Rect
import android.view.ViewGroup
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.config.data.MutableConfigStream
import app.core.ActionQueue
import app.state.StateRelay
import com.brivobex.data.AppGraph
import com.brivobex.remote.ApiClientImpl_Factory
import com.brivobex.remote.config.ConfigRemoteSourceImpl
import com.brivobex.remote.config.VersionProvider
import com.lanroren.android.R
import com.lanroren.android.di.AppModule
import com.uber.rib.core.Router
import com.uber.rib.core.RouterHelper
import com.uber.rib.core.ViewRouter
import events.AndroidEventsService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What a logged-in screen's parent hands it, made as the root scope makes it, over the app's
 * network graph against the replacement server; the screen's view goes into an activity's content.
 */
class ScreenHost {
    val graph = AppGraph()
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        // The theme is set before setup runs onCreate, so views made in this activity resolve
        // AppTheme's attributes.
        it.get().setTheme(R.style.AppTheme)
        it.setup()
    }
    val activity: AppCompatActivity = controller.get()
    val container = FrameLayout(activity)
    val events = AndroidEventsService(activity)
    val schedulers = AppModule.provideSchedulerProvider()
    val configStream = MutableConfigStream()
    val actionQueue = ActionQueue()
    val stateRelay = StateRelay()
    /**
     * Builds the client straight from its factory, over the graph's Retrofit, so its requests go
     * to the replacement server.
     */
    val apiClient = ApiClientImpl_Factory.newInstance(graph.retrofit)

    /** What every screen's scope gets from the root, from this host: the dependency objects delegate to it. */
    val core = object : CoreDependencies {
        override fun context() = activity
        override fun schedulerProvider() = schedulers
        override fun configStream() = configStream
        override fun androidEventsService() = events
        override fun actionQueue() = actionQueue
    }

    init {
        activity.setContentView(container)
    }

    /** Fetches the app's and the payments' settings from the server into the config stream, as the root does. */
    fun loadConfig() {
        // The version is fixed at "1.0.0" for the config requests.
        val remote = ConfigRemoteSourceImpl(apiClient.config(), object : VersionProvider {
            override fun provideVersion() = "1.0.0"
        })
        // blockingGet waits on the calling thread, so both configs are in the stream, app config
        // first, by the time loadConfig returns.
        configStream.dispatchConfig(remote.fetchConfig().blockingGet())
        configStream.dispatchPaymentConfig(remote.fetchPaymentsConfig().blockingGet())
    }

    /** Adds the screen's view and attaches its router, as the parent router does. */
    fun <R : ViewRouter<*, *>> show(router: R): R {
        // The view goes into the container before the router attaches, and idle then runs what the
        // attach posted before the router is returned.
        container.addView(router.view)
        RouterHelper.attach(router)
        idle()
        return router
    }

    fun detach(router: Router<*>) = RouterHelper.detach(router)

    /** Lets network calls on other threads finish and the main thread run what they posted. */
    fun idle(until: (() -> Boolean)? = null) {
        // With a condition, a slow machine gets longer for the server's answers to arrive.
        repeat(if (until == null) 50 else 250) {
            // Example: without a condition, the 50 rounds give 1 s of looper time plus about 1 s
            // of sleeps; with a condition, up to 250 rounds, ending as soon as it holds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (until?.invoke() == true) return
            Thread.sleep(20)
        }
    }

    /**
     * !! throws when no view in the activity has the id.
     */
    fun <T : View> find(id: Int): T = activity.findViewById<T>(id)!!
}

/** Every text that the view and the views inside it hold, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts that show: those of the views inside it that are visible, in layout order. */
fun shownTexts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first view of the type in the tree under this one, this one included; with [shownOnly], the first that shows. */
fun <T : View> View.find(type: Class<T>, shownOnly: Boolean = false): T? = when {
    // isShown holds only when this view and all its ancestors are visible and attached to a
    // window.
    type.isInstance(this) && (isShown || !shownOnly) -> type.cast(this)
    // Children are searched in order and depth first, so the first match in layout order wins.
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type, shownOnly) }
    else -> null
}

/** The views in the tree under this one, this one first. */
fun views(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

/**
 * The view that takes a tap on the text, or the icon described so, that shows: its own view or the
 * nearest one around it that listens, else the one that listens under the text's middle, nearest in
 * the layout first and topmost (a label laid on its row).
 */
fun View.tapTarget(text: String): View {
    // Takes the first shown view, in layout order, whose TextView text or content description
    // equals the text; it throws NoSuchElementException if there is none.
    val label = views(this).first { it.isShown && ((it as? TextView)?.text ?: it.contentDescription)?.toString() == text }
    var view: View? = label
    // Climbs from the label to the nearest view, itself included, that has a click listener.
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    if (view != null) return view
    val middle = label.windowBounds().let { Point(it.centerX(), it.centerY()) }
    // Searches outward from the label's parent; in each ancestor it takes the last shown listening
    // view whose bounds hold the label's middle, because the last in layout order is drawn
    // topmost. firstNotNullOf throws if no level has one.
    return generateSequence(label.parent as? View) { it.parent as? View }.firstNotNullOf { around ->
        views(around).lastOrNull { it.isShown && it.hasOnClickListeners() && it.windowBounds().contains(middle.x, middle.y) }
    }
}

/**
 * Bounds in window coordinates, so the label's middle and the candidates' bounds are compared in
 * the same space.
 */
private fun View.windowBounds(): Rect =
    IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
