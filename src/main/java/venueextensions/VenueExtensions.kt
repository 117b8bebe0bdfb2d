package venueextensions

import com.brivobex.data.venue.entity.VenueEntity

/** A venue takes orders unless its status is CLOSED (any casing, as VenueFormatter reads it). */
fun VenueEntity.isOpen(): Boolean = !status.equals(VenueEntity.CLOSED, ignoreCase = true)

/** The vendor is offline while the venue's status is OFFLINE (any casing). */
fun VenueEntity.isVendorOffline(): Boolean = status.equals(VenueEntity.OFFLINE, ignoreCase = true)
