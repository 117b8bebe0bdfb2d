package com.lanroren.android.root.loggedin.home

import core.CoreDependencies
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.core.ScrollListener
import com.brivobex.data.ads.entity.PromotionEntity
import com.brivobex.data.location.LocationDataRepository_Factory
import com.brivobex.data.location.LocationUpdate.Location
import com.brivobex.data.venue.VenueDataRepository_Factory
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.local.location.LocationLocalSourceImpl_Factory
import com.brivobex.local.venue.VenueLocalSourceImpl_Factory
import com.brivobex.remote.LocationInterceptor_Factory
import com.brivobex.remote.venue.VenueRemoteSourceImpl_Factory
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.lanroren.android.R
import com.lanroren.android.root.loggedin.ScreenHost
import com.lanroren.android.root.loggedin.home.locationselector.LocationSelectorBuilder
import com.lanroren.android.root.loggedin.home.locationselector.LocationSelectorFragment
import com.lanroren.android.root.loggedin.home.venues.VenueInteractor
import com.lanroren.android.root.loggedin.home.venues.nearbyvenues.NearbyVenuesBuilder
import com.lanroren.android.root.loggedin.home.venues.nearbyvenues.NearbyVenuesPresenter
import com.uber.rib.core.RouterHelper
import location.HistoryHelpComponentProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import refresh.MutableRefreshStream
import server.Server

/**
 * The home's venue list: the venues near the chosen location come from the server, and picking
 * another location in the location selector reloads them, both screens built as the home builds
 * them and sharing the user's location.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NearbyVenuesTest {

    private val host = ScreenHost()
    private val userLocation = HistoryHelpComponentProvider(LocationInterceptor_Factory.newInstance(), host.activity)
    private val venueRepository = VenueDataRepository_Factory.newInstance(
        VenueRemoteSourceImpl_Factory.newInstance(host.apiClient.venue()), VenueLocalSourceImpl_Factory.newInstance()
    )

    /** What the home list is handed, as the home's epoxy controller gets it. */
    private val listed = mutableListOf<List<String?>>()
    private val homeList = object : VenueInteractor {
        override fun onSetFavoriteVenues(items: List<VenueEntity>) = Unit
        override fun onSetTopVenues(venueItems: List<VenueEntity>) = Unit
        override fun onSetVenueSelectedListener(listener: (VenueEntity, List<PromotionEntity>) -> Unit) = Unit
        override fun onVenuesError(throwable: Throwable) = throw throwable
        override fun onSetVenues(
            venueItems: List<VenueEntity>, favoriteVenueItems: List<VenueEntity>,
            onRefreshListener: (VenueEntity) -> Unit, scrollListener: ScrollListener
        ) {
            listed += venueItems.map { it.name }
        }
    }

    @After
    fun stop() = Server.stop()

    @Test
    fun choosingAnotherLocationReloadsTheVenuesNearIt() {
        host.graph.signIn()
        val nearby = NearbyVenuesBuilder(object : NearbyVenuesBuilder.NearbyVenuesDependencies {
            override fun venueInteractor() = homeList
            override fun venuesListener() = object : NearbyVenuesPresenter.VenueFavouriteListener {
                override fun onVenueFavourited(venueOnClick: VenueEntity) = Unit
            }
            override fun userLocationStream() = userLocation
            override fun refreshStream() = MutableRefreshStream()
            override fun schedulerProvider() = host.schedulers
            override fun venueRepository() = venueRepository
        }).buildRouter()
        RouterHelper.attach(nearby)

        userLocation.setLocation(Location(-33.8688, 151.1951))
        host.idle { listed.isNotEmpty() }
        assertEquals(listOf("Harbour Bean", "Poke Corner", "Morning Street Cafe"), listed.last())

        // An earlier search, kept on the device, is offered in the selector.
        LocationDataRepository_Factory.newInstance(LocationLocalSourceImpl_Factory.newInstance())
            .saveLocation(Location(-33.883, 151.213, "Surry Hills")).blockingGet()
        Places.initialize(host.activity, "key")
        var closed = false
        host.show(LocationSelectorBuilder(object : LocationSelectorBuilder.LocationSelectorDependencies, CoreDependencies by host.core {
            override val homeDependencies = HomeEventRelay()
            override val interactorDependencies = object : LocationSelectorFragment.LocationSelectorListener {
                override fun onClose() { closed = true }
            }
            override fun getAppDependencies() = host.events
            override val userLocationStream = userLocation
            override fun getFirebaseAnalytics(): FirebaseAnalytics = FirebaseAnalytics.getInstance(host.activity)
        }).createPresenter(host.container))

        val recents = host.find<RecyclerView>(R.id.locationselector_rib_recycler)
        recents.children.first { it.findViewById<TextView>(R.id.message_text_message_text)?.text == "Surry Hills" }
            .performClick()
        host.idle { listed.size > 1 && closed }

        assertEquals(listOf("Morning Street Cafe", "Poke Corner", "Harbour Bean"), listed.last())
        assertEquals(true, closed)
    }
}
