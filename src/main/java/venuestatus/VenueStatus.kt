package venuestatus

import app.format.BadgeType
import app.format.VenueFormatter
import com.brivobex.data.venue.entity.VenueEntity

/**
 * True while the venue takes no orders: closed, offline or busy for a while, the cases the venue
 * closed dialog explains.
 */
fun isRestaurantClosed(venue: VenueEntity): Boolean = VenueFormatter.getBadgeText(venue, BadgeType.DIALOG) != null
