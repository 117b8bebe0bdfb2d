/*
 * Checks that once venues are stored and one is favourited, a later subscriber gets that list from
 * favouriteVenues() but no toggle from observable().
 */
package favourites

import com.brivobex.data.venue.entity.VenueEntity
import org.junit.Test

class FavouritesStreamTest {

    @Test
    fun venueScreenOpenedLaterSeesTheFavouritesButNoEarlierToggle() {
        val stream = FavouritesStream()
        val venue = VenueEntity(id = 7)

        stream.store(listOf(venue))
        stream.favouriteVenue(venue)

        stream.favouriteVenues().test().assertValuesOnly(listOf(venue))
        stream.observable().test().assertEmpty()
    }
}
