/*
 * Runs the whole app and checks the venue map. It covers the home's map markers, clustering of
 * close venues, the card a marker opens, and the map inside a venue's info. Markers are found as
 * views with a ShapeDrawable background inside the Google MapView. A marker counts as on screen
 * when its translation lies within the map's bounds. Each test opens the app at a fixed point,
 * waits with AppStart.run after each tap, and stops the app afterwards.
 */
package com.lanroren.android.root.loggedin.home.venues.map

import android.graphics.drawable.ShapeDrawable
import android.view.View
import android.widget.TextView
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.RootActivity
import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.tapTarget
import com.lanroren.android.root.loggedin.views
import com.lanroren.android.root.loggedin.home.venues.venuemenu.VenueMenuView
import com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo.VenueInfoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server
import com.google.android.gms.maps.MapView as GoogleMapView

/**
 * The venues on a map, as a signed-in user between Harbour Bean and Poke Corner sees them: the
 * home's map with a marker a venue (close ones one cluster, whose tap zooms in to them), whose tap
 * shows the venue's card that opens its menu, and a venue's info with the venue on its map.
 */
@RunWith(RobolectricTestRunner::class)
class VenueMapTest {

    /**
     * Stops the app opened by openHome after each test.
     */
    @After
    fun stop() = AppStart.stop()

    /** The demo user opens the app on a phone between Harbour Bean and Poke Corner. */
    private fun openHome(): RootActivity = AppStart.openAt(-33.8700, 151.2000).get()

    /** The markers that the map in the view draws, one plain shape each. */
    private fun markers(view: View) = views(view.find(GoogleMapView::class.java)!!).filter { it.background is ShapeDrawable }

    /** The markers that the camera places inside the map. */
    private fun shownMarkers(view: View) = view.find(GoogleMapView::class.java)!!.let { map ->
        markers(map).filter { it.translationX in 0f..map.width.toFloat() && it.translationY in 0f..map.height.toFloat() }
    }

    @Test
    fun theMapMarksEachVenueAndAMarkersCardOpensItsMenuThenBackToTheList() {
        val activity = openHome()
        val screen = activity.window.decorView
        screen.tapTarget("Map").performClick()
        AppStart.run(30)

        // Three markers in all, with two of them inside the camera's frame.
        assertEquals(3, markers(screen).size)
        // The camera frames the venues within 500 m of the phone: Harbour Bean and, east of it, Poke Corner.
        val shown = shownMarkers(screen)
        assertEquals(2, shown.size)

        // The marker furthest right is the one furthest east, which is Poke Corner.
        shown.maxBy { it.translationX }.performClick()
        AppStart.run(10)
        assertEquals("Poke Corner", screen.findViewById<TextView>(R.id.map_sheet_venue_name)!!.text.toString())
        // The card shows the venue's name and its distance from the phone, written as 0.47km.
        assertEquals("0.47km", screen.findViewById<TextView>(R.id.map_sheet_distance_text)!!.text.toString())
        // The venues near the camera's new place are loaded again, and each stays one marker.
        assertEquals(3, markers(screen).size)

        screen.tapTarget("View venue").performClick()
        AppStart.run(20)
        // The menu's first shown text is the venue's name.
        assertEquals("Poke Corner", shownTexts(screen.find(VenueMenuView::class.java)!!).first())

        // Back closes the menu. Tapping List then removes the map and brings back the carousels.
        activity.onBackPressed()
        AppStart.run(20)
        assertNull(screen.find(VenueMenuView::class.java))
        screen.tapTarget("List").performClick()
        AppStart.run(10)
        assertNull(screen.find(GoogleMapView::class.java))
        assertTrue(shownTexts(screen).toString(), "Coffee near you" in shownTexts(screen))
    }

    @Test
    fun closeVenuesShowAsOneClusterWhoseTapZoomsInToTheirOwnMarkers() {
        val activity = openHome()
        // Morning Street Cafe stands 100 m east of Poke Corner, beyond the 500 m that the camera frames.
        Server.state.data.venue(3).getAsJsonObject("location").getAsJsonObject("geo").apply {
            addProperty("lat", -33.8712)
            addProperty("lng", 151.2060)
        }
        val screen = activity.window.decorView
        screen.tapTarget("Map").performClick()
        AppStart.run(30)

        // Harbour Bean, and one marker for Poke Corner and the cafe.
        assertEquals(2, markers(screen).size)
        // The cluster is the marker furthest right, and tapping it moves the camera in.
        shownMarkers(screen).maxBy { it.translationX }.performClick()
        AppStart.run(30)
        // The camera frames the cluster's two venues, each now its own marker.
        assertEquals(3, markers(screen).size)
        assertEquals(2, shownMarkers(screen).size)
    }

    @Test
    @Config(qualifiers = "w400dp-h1200dp")
    fun aVenuesInfoShowsTheVenueOnItsMap() {
        val screen = openHome().window.decorView
        // Poke Corner's picture in the list opens its menu, and the venue's header there its info.
        var card = views(screen).last { it is TextView && it.text.toString() == "Poke Corner" }
        while (card.findViewById<View>(R.id.image_four) == null) card = card.parent as View
        card.findViewById<View>(R.id.image_four)!!.performClick()
        AppStart.run(20)
        (screen.find(VenueMenuView::class.java)!!.findViewById<View>(R.id.payment_method_divider)!!.parent as View).performClick()
        AppStart.run(20)

        val info = screen.find(VenueInfoView::class.java)!!
        val marker = markers(info).single()
        // The venue sits in the middle of the map's part above the info list.
        val list = info.findViewById<View>(R.id.venue_info_rcl_categories)!!
        // Marker centres are checked to within 1 pixel. Across, the centre matches half the info
        // view's width.
        assertEquals(info.width / 2f, marker.translationX + marker.width / 2f, 1f)
        // Down, the centre sits halfway to the top of the category list, so it is the middle of
        // the map area above it.
        assertEquals(list.top / 2f, marker.translationY + marker.height / 2f, 1f)
    }
}
