package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.brivobex.data.AppGraph
import com.lanroren.android.AppStart
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.find
import com.lanroren.android.root.loggedin.shownTexts
import com.lanroren.android.root.loggedin.tapTarget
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
 * A venue's info, opened from the info icon of its menu, which its link opens: the venue from the
 * server with its address, phone and loyalty card; the phone row opens the dialer with the venue's
 * number, and back closes the info.
 */
@RunWith(RobolectricTestRunner::class)
class VenueInfoTest {

    @After
    fun stop() = AppStart.stop()

    @Test
    fun theInfoShowsTheVenuesAddressPhoneAndLoyaltyAndDialsIt() {
        val graph = AppGraph()
        graph.signIn()
        AppStart.start(graph.baseUrl)
        val screen = AppStart.open("https://shop.example/venue/1")

        screen.tapTarget("Venue info").performClick()
        AppStart.run(20)
        val info = screen.find(VenueInfoView::class.java)!!
        info.findViewById<RecyclerView>(R.id.venue_info_rcl_categories)!!.apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        val shown = shownTexts(info)
        assertTrue(shown.toString(), shown.containsAll(listOf("12 Wharf Lane, Pyrmont, NSW, 2009", "+61 2 9000 0001", "Free Coffee", "0/9")))

        info.tapTarget("+61 2 9000 0001").performClick()
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02%209000%200001", dial.data.toString())

        AppStart.back(screen)
        AppStart.run(20)
        assertNull(screen.find(VenueInfoView::class.java))
    }
}
