package formatting

import app.format.VenueFormatter
import com.brivobex.data.venue.entity.VenueEntity

/**
 * The venue's line under its name: its address.
 */
fun VenueEntity.format(): String = VenueFormatter.formatAddress(this)
