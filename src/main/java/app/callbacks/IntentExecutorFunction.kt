package app.callbacks

import com.brivobex.data.ads.entity.PromotionEntity
import com.brivobex.data.venue.entity.VenueEntity

/**
 * What a tap on a venue card runs: the venue and the promotions that the card shows.
 */
fun interface IntentExecutorFunction : (VenueEntity, List<PromotionEntity>) -> Unit
