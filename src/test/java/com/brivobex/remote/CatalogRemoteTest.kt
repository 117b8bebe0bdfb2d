/*
 * Checks the browsing sources against the server's seeded data: venues, menus, config, carousels,
 * ads, cuisines, trends, staff picks and store referrals. A sign-in happens only where a customer
 * is needed. Each test builds the source it needs over one generated ApiClient, and the expected
 * names and counts are the seed as the app sees it after the sources' mapping. The paging,
 * revision and ad checks chain two calls, feeding a value from the first answer into the second.
 */
package com.brivobex.remote

import com.brivobex.data.AppGraph
import com.brivobex.data.menu.entity.MenuRevision
import com.brivobex.data.storereferral.entity.StoreReferralEntity
import com.brivobex.remote.ads.AdsRemoteSourceImpl
import com.brivobex.remote.carousel.CarouselRemoteSourceImpl
import com.brivobex.remote.config.ConfigRemoteSourceImpl
import com.brivobex.remote.config.VersionProvider
import com.brivobex.remote.cuisine.CuisineRemoteSourceImpl
import com.brivobex.remote.menu.MenuRemoteSourceImpl
import com.brivobex.remote.staffpicks.StaffPickRemoteSourceImpl
import com.brivobex.remote.storereferral.StoreReferralRemoteSourceImpl
import com.brivobex.remote.trend.TrendRemoteSourceImpl
import com.brivobex.remote.venue.VenueRemoteSourceImpl
import domain.TransactionRequests.TransactionHistoryRequest
import gateway.GatewayType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import server.Server

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CatalogRemoteTest {

    private val graph = AppGraph()
    private val api = ApiClientImpl_Factory.newInstance(graph.retrofit)
    private val venues = VenueRemoteSourceImpl(api.venue())

    @Test
    fun nearbyVenuesArePagedNearestFirst() {
        // With a page size of 2 at one coordinate, the nearest two venues come first, and hasNext
        // says more remain.
        val first = venues.getVenues(TransactionHistoryRequest(limit = 2), -33.884, 151.213).blockingGet()
        assertEquals(listOf("Morning Street Cafe", "Poke Corner"), first.items.map { it.name })
        assertTrue(first.hasNext)

        // The first page's nextCursor goes back as nextPageToken. One remaining venue and hasNext
        // false mean three venues are in range in all.
        val second = venues.getVenues(TransactionHistoryRequest(limit = 2, nextPageToken = first.nextCursor), -33.884, 151.213).blockingGet()
        assertEquals(listOf("Harbour Bean"), second.items.map { it.name })
        assertEquals(false, second.hasNext)
        // Without coordinates, opensLater narrows the list to the one venue that opens later.
        assertEquals(listOf("Night Slice"), venues.getVenues(TransactionHistoryRequest(), opensLater = true).blockingGet().items.map { it.name })
    }

    @Test
    fun venuesAreFoundByNameAndByMenuItem() {
        val request = TransactionHistoryRequest()
        // "poke" matches a venue by name, while "avo" is found only through findVenuesByMenu,
        // which searches menu items.
        assertEquals(listOf("Poke Corner"), venues.findVenues(request, "poke").blockingGet().items.map { it.name })
        assertEquals(listOf("Harbour Bean", "Morning Street Cafe"), venues.findVenues(request, "coffee").blockingGet().items.map { it.name })
        assertEquals(listOf("Morning Street Cafe"), venues.findVenuesByMenu(request, "avo").blockingGet().items.map { it.name })
        // Venue 1's single loyalty promotion needs 9 stamps; the wallet test's stamp counts follow
        // from this threshold.
        assertEquals(9, venues.getLoyaltyPromotions(1).blockingGet().single().threshold)
    }

    @Test
    fun favouriteVenuesAreKeptForTheCustomer() {
        // Favourites belong to a customer, so a sign-in comes first. The venue is fetched whole
        // because favouriteVenue takes the entity, not an id.
        graph.signIn()
        val venue = venues.fetchVenue(3).blockingGet()
        venues.favouriteVenue(venue).blockingAwait()
        assertEquals(listOf(3), venues.getFavoriteVenues().blockingGet().map { it.id })
        venues.unfavouriteVenue(venue).blockingAwait()
        assertTrue(venues.getFavoriteVenues().blockingGet().isEmpty())
    }

    @Test
    fun aMenuIsFetchedOnceAndThenReportedUpToDateForItsRevision() {
        val menus = MenuRemoteSourceImpl(api.menu())
        // The first emission is cast to RevisedMenuItem, which throws ClassCastException if the
        // server answers UpToDate on a first fetch.
        val menu = (menus.fetchRevisedMenu(1).blockingFirst() as MenuRevision.RevisedMenuItem).menuEntity
        val flatWhite = menu.flattenIntoMenuItems().first { it.name == "Flat White" }
        assertEquals("Coffee", flatWhite.category)
        // By default Small and Full cream come selected; the order tests replace them with chosen
        // options.
        assertEquals(listOf("Small", "Full cream"), flatWhite.options.filter { it.isSelected }.map { it.name })
        // Passing back the revision just received makes the same call answer UpToDate instead of
        // resending the menu.
        assertEquals(MenuRevision.UpToDate, menus.fetchRevisedMenu(1, menu.revision).blockingFirst())
    }

    @Test
    fun configAndHomeContentComeFromTheServersData() {
        // The version provider is a fixed object, so the config requests always carry "1.0.0".
        val config = ConfigRemoteSourceImpl(api.config(), object : VersionProvider { override fun provideVersion() = "1.0.0" })
        assertEquals(30, config.fetchConfig().blockingGet().payments!!.manualTopup.minimum)
        assertEquals(GatewayType.FatZebra, config.fetchPaymentsConfig().blockingGet().addCardPaymentProvider)

        // fetchCarousels emits carousels one at a time; toList gathers them, and comparing as a
        // set ignores their order.
        val carousels = CarouselRemoteSourceImpl(api.carousel()).fetchCarousels().toList().blockingGet()
        assertEquals(setOf("Coffee near you", "Lunch"), carousels.map { it.name }.toSet())
        val landing = AdsRemoteSourceImpl(api.ads()).getLandingPageAds().blockingGet().ads.single()
        // The landing ad's requestUrl is fed to fetchCarouselItems, so this check depends on the
        // ads and carousel sources agreeing.
        assertEquals(listOf(1, 3), CarouselRemoteSourceImpl(api.carousel()).fetchCarouselItems(landing.requestUrl).blockingGet().map { it.id })
        assertEquals(1, AdsRemoteSourceImpl(api.ads()).getAds().blockingGet().homeAds.ads.size)
        assertEquals(5, CuisineRemoteSourceImpl(api.cuisine()).fetchCuisines().blockingGet().size)
        assertEquals("Poke", TrendRemoteSourceImpl(api.trend()).getTrends().blockingGet()[1].name)
        assertEquals(listOf("Harbour Bean", "Morning Street Cafe"), StaffPickRemoteSourceImpl(api.staffPicks()).getStaffPicks().blockingGet().map { it.title })
    }

    @Test
    fun aReferredVenueReachesTheServer() {
        graph.signIn()
        StoreReferralRemoteSourceImpl(api.storeReferral())
            .referStore(StoreReferralEntity("Corner Deli", "Pat", "3 Main St", "pat@example.com")).blockingAwait()
        // Server.state.referrals holds each posted body as a Gson JSON object. The outbox's last
        // entry shows a message went to the address given in the referral.
        assertEquals("Corner Deli", Server.state.referrals.single().get("name").asString)
        assertEquals("pat@example.com", Server.state.outbox.last().to)
    }
}
