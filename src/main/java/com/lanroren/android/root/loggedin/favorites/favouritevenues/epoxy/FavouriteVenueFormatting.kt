package com.lanroren.android.root.loggedin.favorites.favouritevenues.epoxy

import app.format.VenueFormatter
import com.brivobex.data.venue.entity.VenueEntity

/**
 * The favourite venue row asks the venue formatter to prepare a venue before it reads its fields.
 * The venue's display fields (name, logo, images) are shown as the server sends them, so there is
 * nothing to change here.
 */
@Suppress("UNUSED_PARAMETER", "UnusedReceiverParameter")
fun VenueFormatter.prepare(venue: VenueEntity) = Unit
