package com.lanroren.android.root.loggedin.home.venues.venuemenu.order.orderstatus.help

import core.CoreDependencies
import android.content.Intent
import android.view.View
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.Server
import userstatus.MutableUserStatusStream

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HelpTest {

    private val host = ScreenHost()
    private var closed = 0

    private val builder = HelpComponentImpl(object : HelpComponentImpl.HelpViewDependencies, CoreDependencies by host.core {
        override val listener = object : HelpInteractor.HelpListener {
            override fun onClose() { closed++ }
        }
        override val userStatusStream = MutableUserStatusStream()
        override val androidEventsService = host.events
    })

    @After
    fun stop() = Server.stop()

    @Test
    fun helpDialsTheVenueAndBackClosesItAfterTheSheetSlidesAway() {
        val venue = VenueRemoteSourceImpl(host.apiClient.venue()).fetchVenue(1).blockingGet()
        host.show(builder.buildRouter(venue, host.container))

        host.find<View>(R.id.view_help_call).performClick()
        val dial = shadowOf(host.activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(venue.phone, dial.data!!.schemeSpecificPart)

        // Back is taken by the sheet: it closes once its slide-out animation has ended.
        host.events.onBackPressed()
        assertEquals(0, closed)
        host.idle { closed > 0 }
        assertEquals(1, closed)
    }
}
