package com.lanroren.android.root

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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

        val tabs = find(activity.window.decorView, BottomNavigationView::class.java)!!
        assertEquals(R.id.favourites, tabs.selectedItemId)
    }

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it), type) }.firstOrNull()
        else -> null
    }
}
