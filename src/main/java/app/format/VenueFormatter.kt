/*
 * Builds the display texts for a venue from VenueEntity fields and the current clock. getBadgeText
 * decides in a fixed order, status first and busyUntil after. The banner helpers call it with
 * BANNER, so a banner shows exactly when a reason exists.
 */
package app.format

import com.brivobex.data.venue.entity.VenueEntity
import org.joda.time.DateTime
import org.joda.time.Minutes
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The texts that venue cards, menus and dialogs show about a venue.
 */
object VenueFormatter {

    /**
     * A missing address gives an empty string, not null.
     */
    fun formatAddress(venue: VenueEntity): String = venue.address?.toString() ?: ""

    /**
     * Null when tags is null or empty; otherwise the first tag's name.
     */
    fun formatCategory(venue: VenueEntity): String? = venue.tags?.firstOrNull()?.name

    /**
     * A distance in kilometres with two decimals, for example "2.00km".
     */
    fun formatDistance(distance: String): String =
        BigDecimal(distance).setScale(2, RoundingMode.HALF_DOWN).toPlainString() + "km"

    /**
     * True while the venue's busyUntil time lies ahead.
     */
    fun isTemporarilyUnavailable(venue: VenueEntity): Boolean = unavailableMinutes(venue) > 0

    /**
     * Whole minutes left until busyUntil, rounded up; 0 when the venue is not busy.
     */
    fun unavailableMinutes(venue: VenueEntity): Int {
        // No busyUntil means not busy, and a malformed value makes DateTime.parse throw.
        val until = venue.busyUntil?.let { DateTime.parse(it) } ?: return 0
        val now = DateTime.now()
        if (!until.isAfter(now)) return 0
        val minutes = Minutes.minutesBetween(now, until).minutes
        // minutesBetween drops the remainder, so a leftover part adds one: with 2 min 30 s left it
        // gives 2, and this line returns 3; with exactly 2 min left it returns 2.
        return if (now.plusMinutes(minutes).isBefore(until)) minutes + 1 else minutes
    }

    /**
     * Why the venue takes no orders now, worded for the place it is shown; null while it does.
     */
    fun getBadgeText(venue: VenueEntity, type: BadgeType): String? {
        val name = venue.name ?: "This venue"
        return when {
            // Closed is checked before offline and busy, so a closed venue that is also busy reads
            // as closed.
            venue.status.equals(VenueEntity.CLOSED, ignoreCase = true) ->
                if (type == BadgeType.BADGE) "Closed" else "$name is closed right now"
            venue.status.equals(VenueEntity.OFFLINE, ignoreCase = true) ->
                if (type == BadgeType.BADGE) "Offline" else "$name is not taking orders right now"
            // The busy text is the same for every BadgeType.
            isTemporarilyUnavailable(venue) -> {
                val minutes = unavailableMinutes(venue)
                "$name is unavailable for $minutes ${if (minutes == 1) "min" else "mins"}"
            }
            else -> null
        }
    }

    fun shouldShowBanner(venue: VenueEntity): Boolean = getBadgeText(venue, BadgeType.BANNER) != null

    fun getBannerText(venue: VenueEntity): String = getBadgeText(venue, BadgeType.BANNER) ?: ""
}
