package com.lanroren.android.root

import android.content.Intent
import android.net.Uri
import com.brivobex.data.AppGraph
import com.lanroren.android.AppStart
import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.menu.MenuView
import com.lanroren.android.root.loggedin.shownTexts
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.Server
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The server's config, fetched again each time the app comes to the front: the screens that follow
 * it take it on the main thread, and its maintenance switch shows or removes the overlay.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigInTheAppTest {

    /** What the app's streams throw and nothing handles: on a phone, each ends the app. */
    private val uncaught = mutableListOf<Throwable>()

    @After
    fun stop() {
        RxJavaPlugins.reset()
        AppStart.stop()
    }

    private fun maintenance(on: Boolean) =
        Server.state.data.content.getAsJsonObject("config").getAsJsonObject("maintenance").addProperty("default", on)

    @Test
    fun theMenuTakesTheConfigOnTheMainThreadWhenTheAppComesBackAndMaintenanceShowsAndGoes() {
        RxJavaPlugins.setErrorHandler { uncaught += it }
        val graph = AppGraph()
        graph.signIn()
        AppStart.start(graph.baseUrl)
        val app = AppStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/menu")))
        val screen = app.get().window.decorView
        assertNotNull(screen.find(MenuView::class.java, shownOnly = true))

        // As on a phone, the network answers after the screen coming back has been laid out again.
        val network = Executors.newCachedThreadPool()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(Executor { work -> network.execute { Thread.sleep(300); work.run() } }) }
        app.pause().stop().restart().resume()
        AppStart.run(30)
        assertEquals(emptyList<Throwable>(), uncaught)

        val message = "We are doing some maintenance. Please come back soon."
        maintenance(true)
        app.pause().stop().restart().resume()
        AppStart.run(30)
        assertTrue(message in shownTexts(screen))

        maintenance(false)
        app.pause().stop().restart().resume()
        AppStart.run(20)
        assertFalse(message in shownTexts(screen))

        // Maintenance that ends before its overlay's two seconds have passed shows no overlay.
        maintenance(true)
        app.pause().stop().restart().resume()
        AppStart.run(10)
        maintenance(false)
        app.pause().stop().restart().resume()
        AppStart.run(30)
        assertFalse(message in shownTexts(screen))
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
