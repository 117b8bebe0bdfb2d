/*
 * Runs the whole app from AppStart on a tall phone, with the location given at start, and drives
 * its home through real taps and touches. The test reads the result as the texts on screen. A
 * shadow Geocoder answers place searches with one known address, so the location selector's
 * results can be predicted. pullToRefresh sends a full pull gesture to the SwipeRefreshLayout and
 * then ends the spinner's animation itself. Every test ends with AppStart.stop.
 */
package com.lanroren.android.root.loggedin.home

import android.location.Address
import android.location.Geocoder
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.tapTarget
import androidx.core.view.children
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/**
 * The home as a signed-in user sees it on a phone whose location arrives after the start: the
 * venues near it once each under "Top places nearby", the carousels once each, the home ad, pull
 * to refresh, and choosing another place in the location selector that the place's name opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h6000dp", shadows = [HomeInTheAppTest.PhoneGeocoder::class])
class HomeInTheAppTest {

    /** The phone's geocoder: it knows Barangaroo and nothing else. */
    @Implements(Geocoder::class)
    class PhoneGeocoder {
        /**
         * Replaces the callback form of Geocoder.getFromLocationName. A name matches when
         * "barangaroo" starts with it, ignoring case: "Bar" and "Barangaroo" return BARANGAROO,
         * while "Nowhere at all" or "Barangaroo NSW" return an empty list. maxResults is ignored.
         */
        @Implementation
        protected fun getFromLocationName(name: String, maxResults: Int, listener: Geocoder.GeocodeListener) =
            listener.onGeocode(if ("barangaroo".startsWith(name.lowercase())) mutableListOf(BARANGAROO) else mutableListOf())

        companion object {
            @JvmStatic
            @Implementation
            protected fun isPresent() = true
        }
    }

    /**
     * Stops the app started by openHome after each test.
     */
    @After
    fun stop() = AppStart.stop()

    /** The demo user opens the app on a phone at Surry Hills. */
    private fun openHome(): View = AppStart.openAt(-33.883, 151.213).get().window.decorView

    /** The venues listed under "Top places nearby", in order. */
    private fun nearby(screen: View) = shownTexts(screen).let { it.drop(it.indexOf("Top places nearby") + 1) }.filter { it in VENUES }

    /**
     * Pulls the list down far enough to refresh it and lets it go. Robolectric runs the spinner's
     * settling animation but draws no frames, so the spinner is told that it ended, as drawing does.
     */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // One timestamp serves as both down time and event time for every event in the gesture.
        val time = SystemClock.uptimeMillis()
        // Down at y 10, a small move to 30, then a jump to 1500 and release there. The pull is far
        // past the refresh distance, with x held at 100.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_MOVE to 1500f, MotionEvent.ACTION_UP to 1500f)
            .forEach { (action, y) -> layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0)) }
        // Lets the app run a few steps after the release, so the spinner's settling animation is
        // started before it is ended.
        AppStart.run(5)
        // The spinner is the first ImageView child of the SwipeRefreshLayout.
        val spinner = layout.children.first { it is ImageView }
        // onAnimationEnd is protected on View, so it is looked up on View and made accessible.
        // invoke still calls the spinner's own override.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    @Test
    fun theHomeListsEachVenueNearThePhoneAndEachCarouselOnceAndAPullRefreshesThem() {
        val screen = openHome()

        // Nearby venues, filtered to VENUES and in shown order, as seen from the Surry Hills
        // start.
        assertEquals(listOf("Morning Street Cafe", "Poke Corner", "Harbour Bean"), nearby(screen))
        val shown = shownTexts(screen)
        // Each carousel title must appear exactly once, so [1, 1]. The failure message is the full
        // list of shown texts.
        assertEquals(shown.toString(), listOf(1, 1), listOf("Coffee near you", "Lunch").map { title -> shown.count { it == title } })
        // The server's home ad heads the list and opens what it advertises.
        screen.findViewById<View>(R.id.item_homead_content)!!.performClick()
        // The click must start an activity whose data is the advertised venue's link.
        assertEquals("venue/1", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)

        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)!!
        // The pull is sent, then the app runs on so the refreshed data can arrive.
        pullToRefresh(swipe)
        AppStart.run(30)

        // After the refresh the same three venues come back in the same order, with no empty-state
        // text and the spinner stopped.
        assertEquals(listOf("Morning Street Cafe", "Poke Corner", "Harbour Bean"), nearby(screen))
        assertFalse(shownTexts(screen).toString(), screen.context.getString(R.string.home_no_places_nearby) in shownTexts(screen))
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun aPlaceSearchedInTheLocationSelectorSaysWhenNothingMatchesAndReloadsTheVenuesNearTheOneChosen() {
        val screen = openHome()
        // Tapping the place name in the title opens the location selector.
        screen.findViewById<View>(R.id.titleView)!!.performClick()
        AppStart.run(10)
        val search = screen.findViewById<EditText>(R.id.locationselector_rib_search)!!

        // This name matches nothing in PhoneGeocoder, so the selector must show its no-results
        // text.
        search.setText("Nowhere at all")
        AppStart.run(10)
        assertTrue(shownTexts(screen).toString(), screen.context.getString(R.string.home_no_location_results) in shownTexts(screen))

        // The full name matches, so the recycler gets a Barangaroo row, which is then tapped.
        search.setText("Barangaroo")
        AppStart.run(10)
        screen.findViewById<View>(R.id.locationselector_rib_recycler)!!.tapTarget("Barangaroo").performClick()
        AppStart.run(40)

        // Seen from Barangaroo, the same venues come in the reverse order, and the place name
        // shows Barangaroo.
        assertEquals(listOf("Harbour Bean", "Poke Corner", "Morning Street Cafe"), nearby(screen))
        assertTrue(shownTexts(screen).toString(), "Barangaroo" in shownTexts(screen))
    }

    companion object {
        /**
         * The names the nearby helper keeps. Night Slice is never expected in the nearby list, and
         * list equality checks that it is absent.
         */
        val VENUES = setOf("Harbour Bean", "Poke Corner", "Morning Street Cafe", "Night Slice")

        /**
         * The one address PhoneGeocoder returns, with a feature name, one address line, a country
         * code and coordinates.
         */
        val BARANGAROO = Address(Locale("en", "AU")).apply {
            featureName = "Barangaroo"
            setAddressLine(0, "Barangaroo NSW 2000, Australia")
            countryCode = "AU"
            latitude = -33.8688
            longitude = 151.1951
        }
    }
}
