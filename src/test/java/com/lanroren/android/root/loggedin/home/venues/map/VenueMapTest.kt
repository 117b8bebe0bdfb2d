package com.lanroren.android.root.loggedin.home.venues.map

import core.CoreDependencies
import android.widget.TextView
import app.state2.ViewStateHolder
import com.brivobex.data.location.LocationUpdate.Location
import com.brivobex.data.venue.VenueDataRepository_Factory
import com.brivobex.data.venue.VenueRepository
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory
import com.brivobex.remote.LocationInterceptor_Factory
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import domain.TransactionRequests
import location.HistoryHelpComponentProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server

/**
 * The home's map, built as the venues screen builds it: it loads the venues near the user's
 * location from the server, and a venue's card opens that venue.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VenueMapTest {

    private val host = ScreenHost()
    private val userLocation = HistoryHelpComponentProvider(LocationInterceptor_Factory.newInstance(), host.activity)
    private val venues: VenueRepository = VenueDataRepository_Factory.newInstance(
        VenueRemoteSourceImpl_Factory.newInstance(host.apiClient.venue()), VenueLocalSourceImpl_Factory.newInstance()
    )

    /** What the map was given to show, as it came from the repository. */
    private val onMap = mutableListOf<VenueEntity>()
    private val opened = mutableListOf<VenueEntity>()

    @After
    fun stop() = Server.stop()

    @Test
    fun theMapLoadsTheVenuesNearTheUserAndAVenuesCardOpensIt() {
        val map = host.show(MapBuilder(object : MapBuilder.MapDependencies, CoreDependencies by host.core {
            override fun userLocationStream() = userLocation
            override fun venueMapListener() = object : VenueMapInteractor.Listener {
                override fun onNavigateToVenueMenu(venueEntity: VenueEntity) { opened += venueEntity }
            }
            override fun venueRepository() = object : VenueRepository by venues {
                override fun getNearbyVenues(requestModel: TransactionRequests, lat: Double, lng: Double, opensLater: Boolean) =
                    venues.getNearbyVenues(requestModel, lat, lng, opensLater).doOnSuccess { onMap += it.items }
            }
            override fun viewStateHolder() = ViewStateHolder()
        }).buildRouter(host.container))

        userLocation.setLocation(Location(-33.8688, 151.1951))
        host.idle { onMap.isNotEmpty() }
        assertEquals(listOf("Harbour Bean", "Poke Corner", "Morning Street Cafe"), onMap.map { it.name })

        // Google Play services are not on the device, so no marker is drawn: the card is shown as a
        // marker's tap shows it.
        map.view.selectVenue(onMap.first())
        assertEquals("Harbour Bean", host.find<TextView>(R.id.map_sheet_venue_name).text.toString())
        assertEquals("0.00km", host.find<TextView>(R.id.map_sheet_distance_text).text.toString())

        host.find<TextView>(R.id.map_sheet_view_venue_button).performClick()
        assertEquals(listOf(1), opened.map { it.id })
    }
}
