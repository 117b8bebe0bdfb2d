package formatters

import app.format.VenueFormatter
import com.brivobex.data.venue.entity.VenueEntity

/** The banner text for a venue that takes no orders now (see VenueFormatter.getBannerText). */
fun VenueEntity.toBannerMessage(): String = VenueFormatter.getBannerText(this)
