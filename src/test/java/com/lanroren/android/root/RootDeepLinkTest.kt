package com.lanroren.android.root

import com.lanroren.android.root.loggedin.find
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.brivobex.data.AppGraph
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanroren.android.AppStart
import com.lanroren.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Server
import java.time.Duration

/**
 * The launcher opened with a link, as a browser opens it: the root walks the link's workflow down to
 * its screen.
 */
@RunWith(RobolectricTestRunner::class)
class RootDeepLinkTest {

    @After
    fun stop() = AppStart.stop()

    @Test
    fun aFavouritesLinkOpensTheFavouritesTab() {
        val graph = AppGraph()
        graph.signIn()
        AppStart.start(graph.baseUrl)

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/favourites"))
        val activity = Robolectric.buildActivity(RootActivity::class.java, link).setup().get()
        repeat(50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }

        val tabs = activity.window.decorView.find(BottomNavigationView::class.java)!!
        assertEquals(R.id.favourites, tabs.selectedItemId)
    }
}
