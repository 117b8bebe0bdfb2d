package com.lanroren.android.root.loggedin.home.venues.venuemenu.venueinfo

import core.CoreDependencies
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivobex.data.venue.VenueDataRepository_Factory
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import loyalty.LoyaltyStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Server

/**
 * A venue's info, opened from its menu: the venue from the server is listed with its address and
 * phone, the phone row opens the dialer with the venue's number, and back closes the info.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VenueInfoTest {

    private val host = ScreenHost()
    private var backs = 0

    private val builder = VenueInfoBuilder(object : VenueInfoBuilder.VenueInfoDependencies, CoreDependencies by host.core {
        override fun getInteractorBuilder() = object : VenueInfoInteractor.Listener {
            override fun onBack() { backs++ }
        }
        override fun getDataProvider() = host.events
        override fun getResourceProvider() = LoyaltyStream()
    })

    @After
    fun stop() = Server.stop()

    @Test
    fun theInfoListsTheVenueAndDialsItsPhone() {
        val venue = VenueDataRepository_Factory.newInstance(
            VenueRemoteSourceImpl_Factory.newInstance(host.apiClient.venue()), VenueLocalSourceImpl_Factory.newInstance()
        ).getVenue(1).blockingGet()
        host.show(builder.buildVenueInfo(host.container, venue))

        val rows = host.find<RecyclerView>(R.id.venue_info_rcl_categories)
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        val texts = (0 until rows.childCount).flatMap { row ->
            val item = rows.getChildAt(row)
            listOf(R.id.venue_card2_title, R.id.offer_card_title).mapNotNull { item.findViewById<TextView>(it)?.text?.toString() }
        }
        assertEquals(true, texts.any { it.contains("12 Wharf Lane") })

        rows.getChildAt(rows.childCount - 1).performClick()
        val dial = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02%209000%200001", dial.data.toString())

        host.events.onBackPressed()
        assertEquals(1, backs)
    }
}
