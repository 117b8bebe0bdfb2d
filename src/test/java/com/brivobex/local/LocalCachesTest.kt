/*
 * Checks the local caches against the store that openStore sets up and empties before each test:
 * tokens with their fallback to preferences, saved locations, menus, pending orders and venues.
 * Calling test() subscribes, and that is what makes each save, cache or evict run before the next
 * line reads.
 */
package com.brivobex.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.brivobex.data.exception.NotFoundException
import com.brivobex.data.location.LocationUpdate.Location
import com.brivobex.data.menu.entity.MenuCategory
import com.brivobex.data.menu.entity.MenuEntity
import com.brivobex.data.menu.entity.MenuItem
import com.brivobex.data.menu.entity.RefinedMenuItem
import com.brivobex.data.order.model.OrderEntity
import com.brivobex.data.token.Token
import com.brivobex.data.venue.entity.VenueEntity
import com.brivobex.local.location.LocationLocalSourceImpl
import com.brivobex.local.menu.MenuLocalSourceImpl
import com.brivobex.local.order.OrderLocalSourceImpl
import com.brivobex.local.token.TokenLocalSourceImpl
import com.brivobex.local.venue.VenueLocalSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LocalCachesTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This is the same preferences file that AppGraph gives the token source, so tokens written
     * here are visible to it.
     */
    private val preferences = context.getSharedPreferences("hey_you_preference", Context.MODE_PRIVATE)

    @Before
    fun openStore() {
        Local.initDb(context)
        Local.clear()
    }

    @Test
    fun aTokenIsReadBackFromPaperOrElseFromThePreferencesAndEvictedFromBoth() {
        val tokens = TokenLocalSourceImpl(preferences)
        tokens.getToken().test().assertError(NotFoundException::class.java)

        // Writes a token under the preference keys only, with commit, so it is stored before the
        // read.
        preferences.edit().putString("access_token", "old").putString("refresh_token", "old-refresh")
            .putLong("token_expiry", 3600).putLong("last_login_time", 5).commit()
        // With nothing in the store, the token is built from those four preference values.
        tokens.getToken().test().assertValue(Token("old", "old-refresh", 3600, 5))

        val token = Token("access", "refresh", 3600, 1000)
        tokens.cacheToken(token).test().assertComplete()
        // Once cached, the stored token wins over the preference values that are still present.
        tokens.getToken().test().assertValue(token)

        tokens.evictToken().test().assertComplete()
        // Evicting clears both places; otherwise the preference token would be read back here.
        tokens.getToken().test().assertError(NotFoundException::class.java)
    }

    @Test
    fun savedLocationsKeepTheNewestNamedOnesOneOfEachNameAndTheLatestUnnamedOne() {
        val locations = LocationLocalSourceImpl()
        (1..6).forEach { locations.saveLocation(Location(it.toDouble(), 0.0, "place $it")).test() }
        // Places 1 to 6 are saved oldest first, and then place 4 is saved again at new
        // coordinates.
        locations.saveLocation(Location(9.0, 9.0, "place 4")).test()
        locations.saveLocation(Location(7.0, 7.0)).test()

        val names = locations.getLocations().blockingGet().map { it.name }
        // Worked through: six names are saved, but only five named locations stay. Place 1, the
        // oldest, is dropped, place 4 moves to the end as the newest, and the one unnamed location
        // comes last.
        assertEquals(listOf("place 2", "place 3", "place 5", "place 6", "place 4", null), names)
    }

    @Test
    fun aMenuIsCachedPerVenueAndOneWithoutItemsCountsAsMissing() {
        val menus = MenuLocalSourceImpl()
        menus.cacheMenu(1, MenuEntity(1, listOf(MenuCategory(1)))).test()

        // The cached menu has a category but no items, so it reads as missing.
        menus.getMenu(1).test().assertError(NotFoundException::class.java)
        // Venue 2 was never cached.
        menus.getMenu(2).test().assertError(NotFoundException::class.java)
    }

    @Test
    fun aPendingOrderIsCachedPerVenueUntilCleared() {
        val orders = OrderLocalSourceImpl()
        val item = MenuItem("c", "", 7, "Flat white", "Coffee", emptyList(), null, price = "4.50", status = "AVAILABLE", thumb = null)
        val order = OrderEntity(menuItems = listOf(RefinedMenuItem(quantity = 2, item = item)), venueId = 1)
        // Orders are cached per venue, and only the id is set on these entities; id 2 then finds
        // nothing.
        orders.cache(order, VenueEntity(id = 1)).test().assertComplete()

        orders.getCached(VenueEntity(id = 1)).test().assertValue(order)
        orders.getCached(VenueEntity(id = 2)).test().assertError(NotFoundException::class.java)
        orders.clearCache(VenueEntity(id = 1)).test().assertComplete()
        orders.getCached(VenueEntity(id = 1)).test().assertError(NotFoundException::class.java)
    }

    @Test
    fun cachedVenuesAreReadBackAsOnePage() {
        val venues = VenueLocalSourceImpl()
        venues.cacheVenues(listOf(VenueEntity(id = 1), VenueEntity(id = 2))).test().assertComplete()

        val page = venues.getVenues().blockingGet()
        assertEquals(2, page.count)
        assertEquals(listOf(1, 2), page.items.map { it.id })

        venues.evictVenues().test().assertComplete()
        // An evicted venue cache reads as an empty page, not as an error.
        assertEquals(0, venues.getVenues().blockingGet().count)
    }
}
