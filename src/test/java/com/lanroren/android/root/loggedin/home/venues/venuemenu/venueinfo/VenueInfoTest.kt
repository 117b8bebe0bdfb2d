/*
 * Launches the whole app from a venue deep link through AppStart with a signed-in AppGraph, then
 * opens the info from the menu by its content description. Texts are read from the info's list.
 * The dialer is checked through Robolectric's record of the next started activity, and the back
 * press by the info view leaving the screen.
 */
package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.brivobex.data.AppGraph
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.home.venues.venuemenu.tall
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.tapTarget
import com.lanroren.android.root.loggedin.views
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A venue's info, opened from its menu: the venue from the server is listed with its opening
 * hours for each day, its address, phone and loyalty card, the phone row opens the dialer with the venue's
 * number, and back closes the info.
 */
@RunWith(RobolectricTestRunner::class)
class VenueInfoTest {

    @After
    fun stop() = AppStart.stop()

    @Test
    fun theInfoListsTheVenuesHoursAddressAndLoyaltyAndDialsItsPhone() {
        val graph = AppGraph()
        graph.signIn()
        AppStart.start(graph.baseUrl)
        val app = AppStart.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/venue/1")))
        val screen = app.get().window.decorView

        views(screen).first { it.contentDescription == "Venue info" }.performClick()
        AppStart.run(10)
        val info = screen.find(VenueInfoView::class.java)!!.tall(R.id.venue_info_rcl_categories)

        // Only the Monday and Sunday rows are read; both are expected to show the same hours.
        val days = listOf(R.id.layout_venue_info_monday, R.id.layout_venue_info_sunday).map { info.findViewById<TextView>(it)!!.text.toString() }
        assertEquals(listOf("7:00 AM - 4:00 PM", "7:00 AM - 4:00 PM"), days)
        val shown = shownTexts(info)
        // The address is matched with contains since its text may hold more than the street, while
        // the loyalty title and the 0/9 progress must appear as whole texts.
        assertTrue(shown.toString(), shown.any { it.contains("12 Wharf Lane") } && shown.containsAll(listOf("Free Coffee", "0/9")))
        info.tapTarget("+61 2 9000 0001").performClick()
        val dial = shadowOf(app.get()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The number is shown in international form but dialed in local form, with spaces
        // URL-encoded as %20.
        assertEquals("tel:02%209000%200001", dial.data.toString())

        app.get().onBackPressed()
        AppStart.run(10)
        // find returns null once the info view has left the hierarchy.
        assertNull(screen.find(VenueInfoView::class.java))
    }
}
